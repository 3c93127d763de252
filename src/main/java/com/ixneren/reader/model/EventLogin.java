package com.ixneren.reader.model;

import java.io.Serializable;

/**
 * What the user clicked that led to the login screen, handed over as the "clickJson" extra.
 */
public class EventLogin implements Serializable {
}
