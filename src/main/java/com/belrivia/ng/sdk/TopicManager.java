/*
 * Gathers topics from every registered provider into one shared list. The constructor registers
 * providers and then asks each one for topics, passing addTopics as the callback. addTopics merges
 * each batch, skipping null entries and any topic the list already contains. getTopics returns the
 * list, which stays null until fetchTopics runs with at least one provider.
 */
package com.belrivia.ng.sdk;

import android.content.Context;

import com.belrivia.ng.sdk.models.Topic;
import com.belrivia.ng.sdk.provider.TopicProvider;
import com.belrivia.ng.sdk.provider.TopicsApiImpl;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {
    public final String TAG = TopicManager.class.getSimpleName();
    public final List<TopicProvider> providers = new ArrayList<>();
    public List<Topic> topics = null;

    public TopicManager(Context appContext) {
        initProviders();
        fetchTopics(appContext);
    }

    public final void initProviders() {
        providers.add(new TopicsApiImpl());//Add more, if any more
    }

    public final void fetchTopics(Context appContext) {
        if(!providers.isEmpty()) {
            // Resetting here means a repeated fetch discards earlier results.
            topics = new ArrayList<>();
            TopicProvider.Callback callback = this::addTopics;
            for(TopicProvider provider : providers) {
                provider.getTopics(appContext, callback);
            }
        }
    }

    public List<Topic> getTopics() {
        return topics;
    }

    /**
     * Synchronized so that batches arriving from several callbacks merge one at a time.
     */
    public final synchronized void addTopics(List<Topic> topics) {
        if(topics == null || topics.isEmpty()) return;
        if(this.topics == null) this.topics = new ArrayList<>();
        for(Topic topic : topics) {
            if(topic == null) continue;
            // contains relies on Topic.equals, so duplicates are judged by that method.
            if(!this.topics.contains(topic)) this.topics.add(topic);
        }
    }
}
