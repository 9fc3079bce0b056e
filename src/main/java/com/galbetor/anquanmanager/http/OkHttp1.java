package com.galbetor.anquanmanager.http;

/**
 * The same request builder as OkHttp, for the callers that read whole envelopes and trees.
 */
public class OkHttp1 extends OkHttp {

    protected OkHttp1(String url, boolean post) {
        super(url, post);
    }

    /**
     * Only get is redeclared, so OkHttp1.post still returns a plain OkHttp.
     */
    public static OkHttp1 get(String url) {
        return new OkHttp1(url, false);
    }
}
