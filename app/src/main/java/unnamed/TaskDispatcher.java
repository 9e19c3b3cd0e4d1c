package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.view.inputmethod.BaseInputConnection;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.telnovan.huangmei.ui.SplashActivity;
import com.telnovan.huangmei.ui.common.TextDisplayActivity;
import com.telnovan.huangmei.ui.opera.SimpleLyricActivity;
import com.telnovan.huangmei.ui.video.VideoAlbumActivity;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Runs one of twenty actions chosen by kind. The target is cast to the type that case expects, so
 * a mismatched kind and target throws ClassCastException. Any kind outside 0 to 19 reaches the
 * Worker branch at the end.
 */
public final class TaskDispatcher implements Function0 {

    public final Object target;
    public final int kind;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 19: {
                androidx.work.impl.b workManager = (androidx.work.impl.b) target;
                WorkDatabase database = workManager.c;
                Context context = workManager.a;
                // On API 34 and above, everything from JobSchedulerProvider.forContext is
                // cancelled before the per-id pass below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerProvider.forContext(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList jobs = SystemJobHelper.getPendingJobs(context, jobScheduler);
                // A null or empty list means there is nothing to cancel by id.
                if (jobs != null && !jobs.isEmpty()) {
                    int jobCount = jobs.size();
                    int jobIndex = 0;
                    while (jobIndex < jobCount) {
                        Object job = jobs.get(jobIndex);
                        jobIndex++;
                        SystemJobHelper.cancelJob(jobScheduler, ((JobInfo) job).getId());
                    }
                }
                ((Number) androidx.room.util.a.b(database.w().a_5, false, true, new SqlBlock(21))).intValue();
                // Scheduling comes after both cancel passes; done earlier, the new jobs would be
                // among those cancelled.
                SchedulerHelper.schedule(workManager.b, database, workManager.e);
                return UnitObject.INSTANCE;
            }
            case 18: {
                ContinuationGraph continuation = (ContinuationGraph) target;
                androidx.work.impl.b workManager = continuation.workManager;
                // Cycle check: if any id of this continuation appears among its own prerequisites,
                // the continuation depends on itself.
                HashSet visited = new HashSet<>();
                visited.addAll(continuation.ids);
                HashSet prerequisites = ContinuationGraph.prerequisitesOf(continuation);
                boolean hasCycles = false;
                Iterator iterator = visited.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        visited.removeAll(continuation.ids);
                        break;
                    }
                    if (prerequisites.contains((String) iterator.next())) {
                        hasCycles = true;
                        break;
                    }
                }
                UnitObject result = null;
                if (!hasCycles) {
                    WorkConfig config = workManager.b;
                    WorkDatabase database = workManager.c;
                    // Validation and enqueue run between b() and p(); p() is reached only if both
                    // return, and l() runs in the finally even when one throws.
                    database.b();
                    boolean needsScheduling;
                    try {
                        ContinuationValidator.validate(database, config, continuation);
                        needsScheduling = EnqueueHelper.enqueue(continuation);
                        database.p();
                    } finally {
                        database.l();
                    }
                    // Scheduling runs outside the b()/l() bracket, and only when enqueue returned
                    // true.
                    if (needsScheduling) {
                        SchedulerHelper.schedule(config, database, workManager.e);
                    }
                    result = UnitObject.INSTANCE;
                } else {
                    // On this path result stays null.
                    Failures.illegalState("WorkContinuation has cycles (", continuation, ")");
                }
                return result;
            }
            case 17:
                ((VideoPlayActivity) target).finish();
                return UnitObject.INSTANCE;
            case 16:
                ((VideoAlbumActivity) target).finish();
                return UnitObject.INSTANCE;
            case 15:
                PackedInts packed = (PackedInts) target;
                // Shifts three fields into one value: first above bit 64, second in bits 32 to 63,
                // third in bits 0 to 31. Example: 1, 2, 3 gives 1·2^64 + 2·2^32 + 3 =
                // 18446744082299486211. Fields stay apart only while each is non-negative and
                // below 2^32.
                return BigInteger.valueOf(packed.first).shiftLeft(32).or(BigInteger.valueOf(packed.second)).shiftLeft(32)
                        .or(BigInteger.valueOf(packed.third));
            case 14:
                StateHolder sh = (StateHolder) target;
                UnitObject um = UnitObject.INSTANCE;
                sh.state.setValue(um);
                return um;
            case 13:
                ToggleHolder th = (ToggleHolder) target;
                // Passes the opposite of the current checked flag; the holder's own flag is not
                // changed here.
                th.onToggle.invoke(!th.checked);
                return UnitObject.INSTANCE;
            case 12:
                PendingNode delayedNode = (PendingNode) target;
                // Same sequence as kind 6 on another node type: clear pendingTask, attach,
                // validate, release, then return TRUE.
                delayedNode.pendingTask = null;
                NodeBase.attachNode(delayedNode);
                IntChecks.validate(delayedNode);
                NodeUtils.release(delayedNode);
                return Boolean.TRUE;
            case 11:
                long jv = ((OffsetSource) target).getPacked();
                return new OffsetMath(jv);
            case 10:
                androidx.compose.ui.text.input.c textInput = (androidx.compose.ui.text.input.c) target;
                return new BaseInputConnection(textInput.a_5, false);
            case 9:
                ((TextDisplayActivity) target).finishThis(null);
                return UnitObject.INSTANCE;
            case 8:
                ContextMenuModifier menuModifier = (ContextMenuModifier) target;
                return menuModifier.active
                        ? androidx.compose.foundation.text.contextmenu.modifier.b.a(menuModifier)
                        : ContextMenuEmpty.INSTANCE;
            case 7:
                PendingIntent actionIntent = ((RemoteAction) target).getActionIntent();
                // On API 34 and above the send goes through ActionCompat.sendPending and nothing
                // is caught here.
                if (Build.VERSION.SDK_INT >= 34) {
                    ActionCompat.sendPending(actionIntent);
                    return UnitObject.INSTANCE;
                }
                try {
                    actionIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    // CanceledException is checked; sneakyThrow rethrows it unwrapped so invoke
                    // need not declare it.
                    throw sneakyThrow(e);
                }
                return UnitObject.INSTANCE;
            case 6:
                InteractiveNode irn = (InteractiveNode) target;
                irn.pendingTask = null;
                NodeBase.attachNode(irn);
                IntChecks.validate(irn);
                NodeUtils.release(irn);
                return Boolean.TRUE;
            case 5: {
                MeasureScopeState scopeState = ((NodeProvider) target).provide();
                androidx.compose.ui.node.b layoutNode = scopeState.layoutNode;
                NodeHolder nh = (NodeHolder) layoutNode.o();
                // Entries are flagged and the layout node touched only when childCount differs
                // from the holder's item count.
                if(scopeState.childCount != ((ItemArray) nh.vector).size) {
                    NodeTable nt = scopeState.nodeTable;
                    Object[] ao = nt.values;
                    long[] al = nt.metadata;
                    // The last metadata long is never walked as a group. An array of fewer than
                    // two longs walks nothing.
                    int lastGroup = al.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // walk the occupied slots, eight metadata bytes per group
                        while (true) {
                            long word = al[group];
                            // Skips a group when every byte has its top bit set and its low bit
                            // clear. Such bytes are all at least 0x80 and would fail the occupied
                            // test below, so no occupied slot is skipped.
                            if((word & ~(word << 7) & 0x8080808080808080L) != -9187201950435737472L) {
                                // Eight slots for every group but the last, seven for the last.
                                // Example: lastGroup 2 gives 8, 8, 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 0x1F);
                                for(int slot = 0; slot < slotCount; ++slot) {
                                    // A byte below 0x80 marks an occupied slot; its value sits at
                                    // index group*8 + slot.
                                    if((word & 0xFFL) < 0x80) {
                                        NodeEntry ne = (NodeEntry) ao[(group << 3) + slot];
                                        ne.needsUpdate = true;
                                    }
                                    word >>= 8;
                                }
                                // Only the last group has fewer than eight slots, so this ends the
                                // walk. The group == lastGroup test covers a last group the mask
                                // skipped.
                                if(slotCount != 8) {
                                    break;
                                }
                            }
                            if(group == lastGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                    // Exactly one of W or Y may run, chosen by whether i is null, and each is
                    // further gated by H.e or q().
                    if(layoutNode.i != null) {
                        if(!layoutNode.H.e) {
                            androidx.compose.ui.node.b.W(layoutNode, false, 7);
                        }
                    }
                    else if(!layoutNode.q()) {
                        androidx.compose.ui.node.b.Y(layoutNode, false, 7);
                    }
                }
                return UnitObject.INSTANCE;
            }
            case 4:
                ((SplashActivity) target).directToHome(null);
                return UnitObject.INSTANCE;
            case 3: {
                // Delivers changed values to each entry's onChanged, repeating while hasPending()
                // reports more. The notifying flag makes a nested call on the same thread skip the
                // pass, since the lock is reentrant. The flag is cleared on both normal exit and
                // throw, so a failing callback cannot leave the queue stuck.
                DispatchQueue dq = (DispatchQueue) target;
                do {
                    synchronized(dq.lock) {
                        if(!dq.notifying) {
                            dq.notifying = true;
                            try {
                                ItemArray arrayDeque = dq.entries;
                                Object[] tasks = arrayDeque.content;
                                int size = arrayDeque.size;
                                for(int i = 0; i < size; ++i) {
                                    Object obj = tasks[i];
                                    DispatchEntry task = (DispatchEntry)obj;
                                    SlotMap monitor = task.changedValues;
                                    ComposableFunction function = task.onChanged;
                                    Object[] keys = monitor.elements;
                                    long[] bitKeys = monitor.metadata;
                                    int lastGroup = bitKeys.length - 2;
                                    if(lastGroup >= 0) {
                                        int group = 0;
                                        // walk the occupied slots, eight metadata bytes per group
                                        while(true) {
                                            long word = bitKeys[group];
                                            if((word & ~(word << 7) & 0x8080808080808080L) != -9187201950435737472L) {
                                                int slotCount = 8 - (~(group - lastGroup) >>> 0x1F);
                                                // Same walk as kind 5; here the slot bound is
                                                // checked inside the loop instead of in its
                                                // condition.
                                                for(int slot = 0; slot < 8; ++slot) {
                                                    if(slot < slotCount) {
                                                        if((word & 0xFF) < 0x80) {
                                                            Object key = keys[(group << 3) + slot];
                                                            function.invoke(key);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    else {
                                                        break;
                                                    }
                                                }
                                                if(slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if(group == lastGroup) {
                                                break;
                                            }
                                            ++group;
                                        }
                                    }
                                    // The set is reset only after all its keys were delivered; if
                                    // a callback throws, this entry keeps its values.
                                    monitor.reset();
                                }
                                dq.notifying = false;
                            }
                            catch(Throwable error) {
                                dq.notifying = false;
                                throw error;
                            }
                        }
                    }
                }
                while(dq.hasPending());
                return UnitObject.INSTANCE;
            }
            case 2: {
                ((Holder) target).perform();
                return Boolean.TRUE;
            }
            case 1: {
                androidx.compose.material3.a0 component = (androidx.compose.material3.a0) target;
                // The callback runs only while m holds false; a null callback is skipped. A null
                // in m would throw on unboxing.
                if(!(Boolean)component.m.getValue()) {
                    Function0 callback = component.a;
                    if(callback != null) {
                        callback.invoke();
                    }
                }
                return UnitObject.INSTANCE;
            }
            case 0:
                ((SimpleLyricActivity) target).finishAfterTransition();
                return UnitObject.INSTANCE;
            default:
                break;
        }
        // Fallback for any other kind: target must be a Worker.
        Worker worker = (Worker) target;
        return worker.c();
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)", and the erased cast lets the original exception pass through unchanged.
        throw (T) thrown;
    }
}
