package com.velviria.icici.bank.imobile.utils

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

object InAppReviewHelper {
    /**
     * Shared across callers: the latest request's manager and ReviewInfo serve every later launch.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    // Request the In-App Review flow
    fun requestReviewFlow(context: Context) {
        // Each call creates a new manager, and the ReviewInfo arrives asynchronously, so launching
        // right after a request may find none.
        reviewManager = ReviewManagerFactory.create(context)
        reviewManager?.requestReviewFlow()?.addOnCompleteListener { task ->
            onReviewFlowComplete(task)
        }
    }

    // Handle the result of the review flow request
    private fun onReviewFlowComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewInfo = task.result
        } else {
            // A failed request clears any earlier ReviewInfo, so an old one is never launched.
            reviewInfo = null
        }
    }

    // Launch the In-App Review flow
    fun launchReviewFlow(activity: Activity) {
        // Launch is skipped silently until a request has succeeded.
        reviewInfo?.let { info ->
            reviewManager?.launchReviewFlow(activity, info)?.run {
                addOnSuccessListener { onLaunchSuccess(it) }
                addOnFailureListener { onLaunchFailure(it) }
                addOnCompleteListener { onLaunchComplete(it) }
            }
        }
    }

    // Handle success when launching the review flow
    private fun onLaunchSuccess(void: Void?) {
    }

    // Handle failure when launching the review flow
    private fun onLaunchFailure(exception: Exception) {
    }

    // Handle the completion when launching the review flow
    private fun onLaunchComplete(task: Task<Void>) {
    }
}
