/*
 * Declares two no-argument hooks, one for work and one for completion.
 */
package com.sollarix.vermin.async;

public interface IAsyncCallback {
    void workToDo();
    void onComplete();
}
