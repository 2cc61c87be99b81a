/*
 * Finds scheduled work that is due and whose constraints hold, then queues a delay-met command for
 * each on the dispatcher's main-thread executor. The field size holds the clock and queryCommand
 * the constraint tracker built from the work manager's trackers; startId tags each queued command.
 */
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConstraintsCommandHandler {
    public static final String logTag = Logger.tagWithPrefix("ConstraintsCmdHandler");
    public final Context context;
    public final int startId;
    public final SystemAlarmDispatcher dispatcher;
    public final WorkConstraintsTracker queryCommand;
    public final Clock size;

    public ConstraintsCommandHandler(Context context, Clock clock, int i, SystemAlarmDispatcher systemAlarmDispatcher) {
        this.context = context;
        this.size = clock;
        this.startId = i;
        this.dispatcher = systemAlarmDispatcher;
        this.queryCommand = new WorkConstraintsTracker(systemAlarmDispatcher.getWorkManager().getTrackers());
    }

    public void sendDelayMetCommands() {
        List<WorkSpec> scheduledWork = this.dispatcher.getWorkManager().getWorkDatabase().workSpecDao().getScheduledWork();
        // Receives the full scheduled list before any filtering.
        ConstraintProxy.updateAll(this.context, scheduledWork);
        List<WorkSpec> arrayList = new ArrayList<>(scheduledWork.size());
        // Read once so every work spec is compared with the same instant.
        long currentTimeMillis = this.size.currentTimeMillis();
        Iterator<WorkSpec> it = scheduledWork.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            // Due when now is at or past the computed next run time, e.g. 1000 >= 900 qualifies
            // while 1000 >= 1200 does not; constraint-free work needs nothing more.
            if (currentTimeMillis >= workSpec.calculateNextRunTime()) {
                if (!workSpec.hasConstraints() || this.queryCommand.areAllConstraintsMet(workSpec)) {
                    arrayList.add(workSpec);
                }
            }
        }
        // Dispatching happens after selection, in a separate pass over the collected list.
        for (WorkSpec workSpec2 : arrayList) {
            String id = workSpec2.id;
            Intent intent = CommandHandler.createDelayMetIntent(this.context, WorkSpecKt.generationalId(workSpec2));
            Logger.get().debug(logTag, "Creating a delay_met command for workSpec with id (" + id + ")");
            // Each command is added on the main thread through AddRunnable with this handler's
            // startId.
            this.dispatcher.getTaskExecutor().getMainThreadExecutor().execute(new SystemAlarmDispatcher.AddRunnable(this.dispatcher, intent, this.startId));
        }
    }
}
