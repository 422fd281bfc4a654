package com.alvabex.impression;

/**
 * Records when list items are shown and hidden, so their impressions can be packed per log
 * session.
 */
public interface IImpressionRecorder {
    void resumeImpression(int type, String i_key, String i_id, String i_ext_name1, long i_ext_value1, String i_ext_name2, int i_ext_value2,
            String i_ext_name3, Object i_ext_value3);

    void resumeImpression(ImpressionItemHolder holder);

    void pauseImpression(ImpressionItemHolder holder);

    void resumeAllImpression(IImpressionAdapter holdProvider);

    void pauseAllImpression(IImpressionAdapter holdProvider);
}
