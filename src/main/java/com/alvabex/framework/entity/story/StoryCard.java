package com.alvabex.framework.entity.story;

/**
 * A feed cell that shows a row of stories.
 */
public class StoryCard {
}
