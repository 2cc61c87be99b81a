/* Stand-in for the paging runtime (androidx.paging:paging-runtime), which no registry serves; paging-common (served) does the paging. */
@file:JvmName("PagingLiveData")

package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The pager's stream of PagingData as a LiveData: collected while the LiveData has active observers. */
val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = FlowLiveData(flow)

/** Keeps the loaded pages while scope lives, so a new observer sees them again without a reload. */
fun <T : Any> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> =
    asFlow().cachedIn(scope).asLiveData()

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
