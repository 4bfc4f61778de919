/*
 * After the user-data request succeeds, swaps the loading state for the task list: stops the
 * shimmer, hides the animation and shows the tasks, unless the screen is already collected.
 */
package com.valbefen.app;

import android.view.View;

class TasksShownRunnable implements Runnable {
    final extra_tasks.dbprocess task;

    TasksShownRunnable(extra_tasks.dbprocess task) {
        this.task = task;
    }

    @Override
    public void run() {
        extra_tasks activity = task.activityReference.get();
        if (activity == null) return;
        activity.shimmer_layout.stopShimmerAnimation();
        activity.loading_animation.setVisibility(View.GONE);
        activity.tasksLayout.setVisibility(View.VISIBLE);
    }
}
