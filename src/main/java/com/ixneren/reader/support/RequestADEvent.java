/*
 * Event with three public fields; the constructor's chapterId parameter is stored in the
 * capitalized field ChapterId.
 */
package com.ixneren.reader.support;

public class RequestADEvent {
    public int adSize;//请求广告数量
    public int page;//请求广告的页码
    public String ChapterId;//请求广告的章节id

    public RequestADEvent(int adSize, int page, String chapterId) {
        this.adSize = adSize;
        this.page = page;
        ChapterId = chapterId;
    }
}
