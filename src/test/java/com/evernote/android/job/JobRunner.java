package com.evernote.android.job;

/** Runs a job with a request's params, as android-job's service does when the platform starts it. */
public final class JobRunner {

    private JobRunner() {
    }

    public static Job.Result run(Job job, JobRequest request) {
        return job.setRequest(request, null).runJob();
    }
}
