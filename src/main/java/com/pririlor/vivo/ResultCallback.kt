/*
 * Adapts an RxJava Observer into two callbacks: each emitted value goes to onSuccess, and the
 * terminal failure, wrapped once, goes to onError. Subscribe and completion events are ignored.
 */
package com.pririlor.vivo

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * A failed call: the cause is what the call threw.
 */
class ApiError(cause: Throwable) : Exception(cause.message, cause)

/**
 * Hands each value of a call to onSuccess, and any failure, wrapped in an ApiError, to onError.
 */
abstract class ResultCallback<T : Any> : Observer<T> {

    abstract fun onSuccess(data: T)

    abstract fun onError(e: ApiError)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // Resolves to the abstract onError(ApiError), the more specific overload, so this does not
        // call itself.
        onError(ApiError(e))
    }

    override fun onComplete() {
    }
}
