/* Stand-in for the paging runtime (androidx.paging:paging-runtime), which no registry serves; paging-common (served) does the paging. */
@file:JvmName("PagingLiveData")

package androidx.paging

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The pager's stream of PagingData as a LiveData: collected while the LiveData has active observers. */
val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = FlowLiveData(flow)

private class FlowLiveData<T>(private val source: Flow<T>) : LiveData<T>() {
    private var job: Job? = null

    override fun onActive() {
        if (job == null) {
            job = CoroutineScope(Dispatchers.Main.immediate).launch {
                source.collect { value = it }
            }
        }
    }

    override fun onInactive() {
        job?.cancel()
        job = null
    }
}
