/*
 * Declares what an emoji panel's data source provides: a request call, lifecycle-bound observers
 * for the emoji list, page status and response message, a remote-origin flag, and a direct emoji
 * list lookup by context.
 */
package com.alvabex.feature.emoticon.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alvabex.emoticon.protocol.BaseResponse2;
import com.alvabex.feature.emoticon.model.EmojiModel;

import java.util.List;

public interface EmojiDataSource {
    Empty EMPTY = Empty.INSTANCE;

    void requestEmojiList();

    void observeEmojiList(
            LifecycleOwner owner,
            Observer<List<Object>> observer
    );

    void observePageStatus(
            LifecycleOwner owner,
            Observer<Integer> observer
    );

    boolean isDataSoureFromRemote();

    void observeResponseMessage(
            LifecycleOwner owner,
            Observer<BaseResponse2> observer
    );

    List<EmojiModel> getEmojis(Context context);


    /**
     * The private constructor makes INSTANCE, also exposed as EMPTY, the only Empty object, so it
     * can be compared by identity.
     */
    final class Empty {
        static final Empty INSTANCE = new Empty();

        private Empty() {}
    }
}
