// Stand-in for the datatransport runtime's uploader and the OS job scheduler (a host: it only keeps what it is asked).
package C2

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

class m_2(val i: D2.i_2)

class n_2(val b: D2.i_2, val c: k_2)

class k_2 : WorkScheduler {
    val scheduled = ArrayList<Triple<TransportContext, Int, Boolean>>()

    override fun schedule(context: TransportContext, attempt: Int) = schedule(context, attempt, false)

    override fun schedule(context: TransportContext, attempt: Int, force: Boolean) {
        scheduled.add(Triple(context, attempt, force))
    }
}
