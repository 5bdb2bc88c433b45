package com.sollarix.vermin.async;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo in the background, then its onComplete on the main thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {
    private IAsyncCallback[] _params;

    @Override
    protected Boolean doInBackground(IAsyncCallback... params) {
        _params = params;
        for (IAsyncCallback callback : params) {
            callback.workToDo();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        for (IAsyncCallback callback : _params) {
            callback.onComplete();
        }
    }
}
