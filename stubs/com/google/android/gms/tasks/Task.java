// Stand-in for Google Play services' com.google.android.gms.tasks.Task (Play services can't run here): a settable result whose listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class offers only these five methods; the Play services Task also has isComplete,
 * getException, isCanceled and continueWith.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** The one implementation: completed once by setResult or setException. */
    static final class Impl<T> extends Task<T> {
        private final Object lock = new Object();
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private T result;
        private Exception exception;

        void setResult(T value) {
            finish(value, null);
        }

        void setException(Exception e) {
            finish(null, e);
        }

        private void finish(T value, Exception e) {
            List<Runnable> run;
            synchronized (lock) {
                if (complete) throw new IllegalStateException("Task is already complete");
                complete = true;
                result = value;
                exception = e;
                run = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable r : run) post(r);
        }

        private static void post(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        private Task<T> add(Runnable r) {
            synchronized (lock) {
                if (!complete) {
                    pending.add(r);
                    return this;
                }
            }
            post(r);
            return this;
        }

        @Override
        public boolean isSuccessful() {
            synchronized (lock) {
                return complete && exception == null;
            }
        }

        @Override
        public T getResult() {
            synchronized (lock) {
                if (!complete) throw new IllegalStateException("Task is not yet complete");
                if (exception != null) throw new RuntimeExecutionException(exception);
                return result;
            }
        }

        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            return add(() -> {
                if (isSuccessful()) listener.onSuccess(result);
            });
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            return add(() -> {
                if (exception != null) listener.onFailure(exception);
            });
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            return add(() -> listener.onComplete(this));
        }
    }
}
