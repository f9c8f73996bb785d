/*
 * Carries a raw response body as bytes together with its content type, filled through setters and
 * read by consumers.
 */
package com.nornelio.common.rpc.transport;

/**
 * Base Response
 *
 */
public class Response {

    /**
     * Undecoded body bytes. Turning them into text is left to the reader.
     */
    protected byte[] mResData;
    protected String mContentType;

    public byte[] getResData() {
        return mResData;
    }

    public void setResData(byte[] resData) {
        mResData = resData;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }
}
