package com.bytedance.startup;

/**
 * Life cycle of a {@link Task2} inside a {@link TaskGraph}: IDLE until it starts, RUNNING while
 * its run() executes, FINISHED afterwards.
 */
enum TaskState {
    IDLE,
    RUNNING,
    FINISHED
}
