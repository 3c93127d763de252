package com.ixneren.reader.model;

public class BookAutoSubscribeStatusResult extends BaseBean {
}
