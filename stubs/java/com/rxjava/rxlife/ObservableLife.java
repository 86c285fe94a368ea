// Stand-in for the RxLife library (com.rxjava.rxlife.ObservableLife): an Observable whose subscription
// ends when its LifecycleOwner reaches ON_DESTROY.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Lifecycle lifecycle = owner.getLifecycle();
        Watcher watcher = new Watcher(lifecycle);
        Disposable disposable = upstream.doFinally(watcher::stop).subscribe(onNext, onError);
        watcher.start(disposable);
        return disposable;
    }

    /** Disposes the subscription at ON_DESTROY; lifecycle observers are added and removed on the main thread. */
    private static final class Watcher implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private Disposable disposable;

        Watcher(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        void start(Disposable d) {
            onMain(() -> {
                disposable = d;
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else if (!d.isDisposed()) {
                    lifecycle.addObserver(this);
                }
            });
        }

        void stop() {
            onMain(() -> lifecycle.removeObserver(this));
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                if (disposable != null) disposable.dispose();
            }
        }

        private static void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) r.run();
            else new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
