package com.alvabex.articlebase.protocol;

public interface IShareUrlParser {

    /**
     * Reports a single result: whether the share token was valid.
     */
    public interface  ShareUrlParserCallback{

        void onResult(boolean shareTokenValid);
    }

    void clear();

}
