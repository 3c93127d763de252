package com.ixneren.reader.support;

/**
 * @description: 暂停朗读通知
 */

public class PauseVoiceReaderEvent {
}
