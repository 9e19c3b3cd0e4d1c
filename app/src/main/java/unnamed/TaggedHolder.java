/*
 * Wraps one untyped value and an int kind so that a single class can serve many unrelated callback
 * interfaces: SVG-style path parsing, database opening, list-edge queries, swipe dismissal, upload
 * completion, WebVTT cue parsing, pointer-change tracking and others. Each constructor fixes the
 * kind and either builds a fresh value for that kind or stores the one it is given. Each method
 * then casts `value` to the type it needs and delegates to it, so a method only works on a holder
 * built with a matching value. Apart from `onCompleted`, which branches on `kind`, the methods do
 * not check the kind themselves.
 */
package unnamed;

import android.content.Context;
import android.graphics.Region;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaggedHolder implements UploadCompletionHandler, ChildBoundsCallback, CueParser, BiValueFunction, ViewCommand, InstanceFactory, SwipeCondition, Defaults, DatabaseDriver, KindAware {
    /**
     * Set once by every constructor; `onCompleted` reads it to pick its branch, and the int
     * constructor reads it to pick which value to create.
     */
    public final int kind;
    /**
     * Untyped payload that each method casts to its own expected type, so calling a method on a
     * holder of the wrong kind fails with a ClassCastException. `parsePathData` may replace it
     * with a larger float array.
     */
    public Object value;

    /**
     * Kinds 9, 15, 19, 22 and 27 get a fresh value of a kind-specific type. Every other kind gets
     * a new ManagedValueStore that is entered into composition right away.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.value = new ByteReader();
                return;
            case 15:
                this.value = new LongSparseMap(null);
                return;
            case 19:
                this.value = new Region();
                return;
            case 22:
                this.value = new HashSet<>();
                return;
            case 27:
                this.value = new TaggedStore(27);
                return;
            // Covers every kind not listed above, including kinds that other constructors also
            // use, so `new TaggedHolder(8)` yields a store rather than a session manager.
            default:
                {
                    ManagedValueStore store = new ManagedValueStore(1);
                    this.value = store;
                    // A disposed store is left as it is; otherwise it is entered at most once, and
                    // a second entry is reported through RuntimeChecks.fail before
                    // `onEnterComposition` runs.
                    if (!store.disposed) {
                        if (store.entered) {
                            RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.onEnterComposition();
                        store.entered = true;
                    }
                    return;
                }
        }
    }

    /**
     * Turns path-data text into a list of path command objects. `argsHolder.value` must already be
     * a non-empty float[]; it is reused as scratch storage for numbers and may be swapped for a
     * larger array. Returns null after reporting an unknown command letter.
     */
    public static ArrayList parsePathData(TaggedHolder argsHolder, String pathData) {
        ArrayList commands = new ArrayList<>();
        int length = pathData.length();
        int start;
        // Skips leading and trailing characters that compare at or below 32, such as spaces and
        // control codes, so padding never reaches the command scan.
        for (start = 0; start < length && NumberCompare.compare(pathData.charAt(start), 32) <= 0; start++) {}
        for (; length > start && NumberCompare.compare(pathData.charAt(length - 1), 32) <= 0; length--) {}
        int argCount = 0;
        while (start < length) {
            int next;
            char cmd;
            // advance to the next command letter; 'e' belongs to number exponents
            while (true) {
                // `next` always points one past the candidate command character, which is where
                // its numbers start.
                next = start + 1;
                cmd = pathData.charAt(start);
                int lower = cmd | 0x20;
                // After `| 0x20` folds upper case to lower, the product is at most zero only for
                // 'a' through 'z'. 'e' is excluded so that exponents such as "1e5" are not read as
                // commands.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // No letter is left before the end, so '\0' marks this final stretch as having no
                // command, and `start = next` then ends the outer loop.
                if (next >= length) {
                    cmd = '\0';
                    break;
                }
                start = next;
            }
            if (cmd != '\0') {
                int lowerCmd = cmd | 0x20;
                // 'z' and 'Z' take no numbers, so no parsing is done and `argCount` keeps its old
                // value, which the close case ignores.
                if (lowerCmd != 122) {
                    for (; next < length && NumberCompare.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    boolean isArc = lowerCmd == 97;
                    // Numbers are counted from zero for each command letter, so every command
                    // reads its arguments from the start of the scratch array.
                    argCount = 0;
                    float value;
                    do {
                        long result;
                        // the two arc flags are single characters and may be written without separators
                        if (isArc && 3 <= argCount && argCount < 5) {
                            // With the end bound one character past `next`, "a4 4 0 116 7" reads
                            // the flags as 1 and 1, then 6 and 7. The limit applies only at
                            // argument indices 3 and 4.
                            result = CoroutineIntrinsics.parseNextFloat(next, Math.min(next + 1, length), pathData);
                        } else {
                            result = CoroutineIntrinsics.parseNextFloat(next, length, pathData);
                        }
                        // The helper packs its result into one long: the high 32 bits hold the
                        // index after the number, and the low 32 bits hold the float's raw bits.
                        next = (int) (result >>> 32);
                        value = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        // NaN means no number could be read at `next`. It is not stored, and it
                        // ends this command's argument loop.
                        if (!Float.isNaN(value)) {
                            float[] args = (float[]) argsHolder.value;
                            int count = argCount + 1;
                            args[argCount] = value;
                            // The array doubles once it is full. For example, with length 8,
                            // storing the eighth value makes count 8, and the values are copied
                            // into a new 16-slot array.
                            if (count >= args.length) {
                                float[] expanded = new float[count * 2];
                                argsHolder.value = expanded;
                                System.arraycopy(args, 0, expanded, 0, args.length);
                            }
                            argCount = count;
                        }
                        // Whitespace and commas are both separators, so "10,20" and "10 20" parse
                        // the same way.
                        for (; next < length && (NumberCompare.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {}
                    } while (next < length && !Float.isNaN(value));
                }
                // Re-read after parsing, because the growth step may have replaced the array in
                // `argsHolder`.
                float[] d = (float[]) argsHolder.value;
                // Used only by 'M' and 'm', whose first pair moves and whose later pairs start at
                // index 2.
                int index = 2;
                switch (cmd) {
                    case 'A':
                        {
                            // Every arc takes seven numbers, and a nonzero value at offsets 3 and
                            // 4 becomes a true flag. Leftover numbers that do not fill a group are
                            // dropped.
                            int last = argCount - 7;
                            for (int i = 0; i <= last; i += 7) {
                                commands.add(new PathArcTo(d[i], d[i + 1], d[i + 2], Float.compare(d[i + 3], 0.0F) != 0,
                                        Float.compare(d[i + 4], 0.0F) != 0, d[i + 5], d[i + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = argCount - 6;
                            for (int i = 0; i <= last; i += 6) {
                                commands.add(new PathCurveTo(d[i], d[i + 1], d[i + 2], d[i + 3], d[i + 4], d[i + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = argCount - 1;
                            for (int i = 0; i <= last; i++) {
                                commands.add(new PathHorizontalTo(d[i]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            // With five numbers, `last` is 3, so pairs at 0 and 2 become two lines
                            // and the fifth number is ignored.
                            int last = argCount - 2;
                            for (int i = 0; i <= last; i += 2) {
                                commands.add(new PathLineTo(d[i], d[i + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            // Pairs after the first are turned into line-to commands, so "M0 0 5
                            // 5" yields one move and one line. With fewer than two numbers,
                            // nothing is added.
                            int last = argCount - 2;
                            if (last >= 0) {
                                commands.add(new PathMoveTo(d[0], d[1]));
                                for (; index <= last; index += 2) {
                                    commands.add(new PathLineTo(d[index], d[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = argCount - 4;
                            for (int i = 0; i <= last; i += 4) {
                                commands.add(new PathQuadTo(d[i], d[i + 1], d[i + 2], d[i + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = argCount - 4;
                            for (int i = 0; i <= last; i += 4) {
                                commands.add(new PathReflectiveCurveTo(d[i], d[i + 1], d[i + 2], d[i + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = argCount - 2;
                            for (int i = 0; i <= last; i += 2) {
                                commands.add(new PathReflectiveQuadTo(d[i], d[i + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = argCount - 1;
                            for (int i = 0; i <= last; i++) {
                                commands.add(new PathVerticalTo(d[i]));
                            }
                            break;
                        }
                    // Both cases add the same shared close object, since closing a path carries no
                    // arguments.
                    case 'Z':
                    case 'z':
                        {
                            commands.add(PathClose.INSTANCE);
                            break;
                        }
                    case 'a':
                        {
                            int last = argCount - 7;
                            for (int i = 0; i <= last; i += 7) {
                                commands.add(new PathRelativeArcTo(d[i], d[i + 1], d[i + 2], Float.compare(d[i + 3], 0.0F) != 0,
                                        Float.compare(d[i + 4], 0.0F) != 0, d[i + 5], d[i + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = argCount - 6;
                            for (int i = 0; i <= last; i += 6) {
                                commands.add(new PathRelativeCurveTo(d[i], d[i + 1], d[i + 2], d[i + 3], d[i + 4], d[i + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = argCount - 1;
                            for (int i = 0; i <= last; i++) {
                                commands.add(new PathRelativeHorizontalTo(d[i]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = argCount - 2;
                            for (int i = 0; i <= last; i += 2) {
                                commands.add(new PathRelativeLineTo(d[i], d[i + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            // Same as 'M', but relative: extra pairs become relative line-to
                            // commands.
                            int last = argCount - 2;
                            if (last >= 0) {
                                commands.add(new PathRelativeMoveTo(d[0], d[1]));
                                for (; index <= last; index += 2) {
                                    commands.add(new PathRelativeLineTo(d[index], d[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = argCount - 4;
                            for (int i = 0; i <= last; i += 4) {
                                commands.add(new PathRelativeQuadTo(d[i], d[i + 1], d[i + 2], d[i + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = argCount - 4;
                            for (int i = 0; i <= last; i += 4) {
                                commands.add(new PathRelativeReflectiveCurveTo(d[i], d[i + 1], d[i + 2], d[i + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = argCount - 2;
                            for (int i = 0; i <= last; i += 2) {
                                commands.add(new PathRelativeReflectiveQuadTo(d[i], d[i + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = argCount - 1;
                            for (int i = 0; i <= last; i++) {
                                commands.add(new PathRelativeVerticalTo(d[i]));
                            }
                            break;
                        }
                    default:
                        // Any other letter, such as 'x', is reported and aborts the whole parse
                        // with null rather than a partial list.
                        ParseErrors.unknownCommand(cmd, "Unknown command for: ");
                        return null;
                }
                // Resumes the scan at the first character that was not consumed as a number or a
                // separator.
                start = next;
            } else {
                start = next;
            }
        }
        return commands;
    }

    /**
     * Requires `value` to be a HashSet, as built by the int constructor for kind 22. Each list
     * element must be an Integer, and each is wrapped in a new SessionCommand before being added.
     */
    public void addIntegersToSet(List commandCodes) {
        for (int i = 0; i < commandCodes.size(); i++) {
            SessionCommand command = new SessionCommand(((Integer) commandCodes.get(i)).intValue());
            ((HashSet) this.value).add(command);
        }
    }

    /**
     * Requires an OpenHelper value. A helper with no database name only accepts ":memory:". A
     * named helper accepts either the same full name or a name whose part after the last '/'
     * matches. For example, "/data/db/notes.db" accepts "notes.db".
     */
    @Override
    public DatabaseConnection openDatabase(String fileName) {
        // Calling `getClass` throws NullPointerException for a null name before any comparison is
        // made.
        fileName.getClass();
        OpenHelper driver = (OpenHelper) this.value;
        String existingName = driver.getDatabaseName();
        if (existingName == null) {
            if (!fileName.equals(":memory:")) {
                ThrowHelper.illegalArgument(ExceptionResumer.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested."));
                return null;
            }
        } else if (!existingName.equals(fileName)) {
            // The stored name is cut down to its last path segment only when it differs from the
            // request as a whole.
            int dot = StringHelper.lastIndexOf(existingName, '/', 0, 6);
            if (dot != -1) {
                existingName = existingName.substring(dot + 1, existingName.length());
            }
            int otherDot = StringHelper.lastIndexOf(fileName, '/', 0, 6);
            String requestedName = otherDot == -1 ? fileName : fileName.substring(otherDot + 1, fileName.length());
            // The error text quotes the helper's full configured name, not the shortened segment.
            if (!existingName.equals(requestedName)) {
                CoroutineErrors.failConcat("This driver is configured to open a database named '", driver.getDatabaseName(), "' but '", fileName, "' was requested.");
                return null;
            }
        }
        // Reached only when the name checks pass; the handle opened by the helper is wrapped and
        // returned.
        return new androidx.sqlite.driver.a(driver.openDatabaseHandle());
    }

    /**
     * Takes the decorated top of the held object for the view and subtracts the view's top margin.
     * The view's layout params must be RecyclerLayoutParams, or the cast fails.
     */
    @Override
    public int getDecoratedTopWithMargin(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.f) this.value).getDecoratedTop(view) - params.topMargin;
    }

    /**
     * Kind 18 passes all three arguments on to the held object. Every other kind expects `value`
     * to be a TaggedHolder wrapping a ServerConfigStore.
     */
    @Override
    public void onCompleted(DownloadTask fileUrl, RequestMetrics bucketName, JSONObject responseInfo) {
        switch (this.kind) {
            case 18:
                ((com.qiniu.android.storage.a) this.value).e(fileUrl, bucketName, responseInfo);
                return;
            default:
                // A failed response, or a missing body, skips applying and caching, but the shared
                // request is still cleared below.
                if (fileUrl.isOk() && responseInfo != null) {
                    TaggedHolder configHolder = (TaggedHolder) this.value;
                    ServerConfigData config = new ServerConfigData(responseInfo);
                    ServerConfigStore ctx = (ServerConfigStore) configHolder.value;
                    ctx.apply(config);
                    ((DiskCache) ctx.cacheRef.store).put("ServerConfig", config, true);
                }
                // Clearing under the MathUtils class lock keeps this reset in step with other code
                // that locks on the same class.
                synchronized (MathUtils.class) {
                    MathUtils.cachedRequest = null;
                }
                return;
        }
    }

    /**
     * The first argument is ignored; only the second is passed to the held mapper.
     */
    @Override
    public Object apply2(Object tag, Object value2) {
        return ((ValueMapper) this.value).apply(value2);
    }

    /**
     * Returns false and leaves the view alone when the behavior refuses the swipe. Otherwise it
     * moves the view a full width sideways, hides it, and notifies the listener if one is set.
     */
    @Override
    public boolean dismissView(View view) {
        int factor;
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        if (canDismiss) {
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = behavior.swipeDirection;
            // A layout direction of 1 is right-to-left. Direction 0 in RTL, or direction 1 in LTR,
            // moves the view left; everything else moves it right.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                factor = -1;
            } else {
                factor = 1;
            }
            // For example, a 300-pixel-wide LTR view with direction 0 gets a factor of 1 and
            // shifts by +300.
            int width = factor * view.getWidth();
            WeakHashMap weakHashMap = ViewCompatState.animatorMap;
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            // The listener, when present, must be a BottomBarDismissListener, or the cast fails.
            DismissListener listener = behavior.listener;
            if (listener != null) {
                ((BottomBarDismissListener) listener).onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isSwipeable() {
        return true;
    }

    /**
     * Writes entries as key=value pairs, with the joiner's separator between pairs and none at the
     * ends. For {a=1, b=2} and ", ", the output is "a=1, b=2". An empty iterator appends nothing.
     */
    public void appendEntries(StringBuilder sb, Iterator entries) throws IOException {
        TextJoiner joiner = (TextJoiner) this.value;
        if (entries.hasNext()) {
            Map.Entry next = (Map.Entry) entries.next();
            ((Appendable) sb).append(joiner.toText(next.getKey()));
            ((Appendable) sb).append((CharSequence) "=");
            ((Appendable) sb).append(joiner.toText(next.getValue()));
            // The first pair is written before this loop so that the separator only ever goes
            // between pairs.
            while (entries.hasNext()) {
                ((Appendable) sb).append((CharSequence) joiner.separator);
                Map.Entry following = (Map.Entry) entries.next();
                ((Appendable) sb).append(joiner.toText(following.getKey()));
                ((Appendable) sb).append((CharSequence) "=");
                ((Appendable) sb).append(joiner.toText(following.getValue()));
            }
        }
    }

    @Override
    public int getTopPadding() {
        return ((androidx.recyclerview.widget.f) this.value).getPaddingTop();
    }

    /**
     * Finishes an upload once all parts are sent. Missing or invalid upload info leads to a retry
     * or a finish; an empty file fails with code -6. File type 0 posts a block-context merge, and
     * any other type posts a part-completion request.
     */
    public void completeUpload() {
        BlockUploader fileUpLoader = (BlockUploader) ((TaskHolder) this.value).target;
        UploadInfo uploadInfo = fileUpLoader.taskData.l;
        // A null upload info is treated the same as an invalid one.
        if (uploadInfo == null ? true : !uploadInfo.isValid()) {
            // Finishing with the last response happens only when `retryIfNeeded` reports that no
            // retry was started.
            if (!fileUpLoader.retryIfNeeded(fileUpLoader.lastResponseInfo)) {
                fileUpLoader.finish(fileUpLoader.lastResponseInfo, fileUpLoader.lastResponse);
            }
            return;
        }
        if (fileUpLoader.taskData.l.getSize() == 0L) {
            DownloadTask nullInputParameter = DownloadTask.error(-6, "file is empty");
            fileUpLoader.finish(nullInputParameter, null);
            return;
        }
        // Runs only after the validity and size checks pass, just before the merge request is
        // built.
        UploadUtils.prepare(fileUpLoader.source);
        TaskHolder iterationHandler = new TaskHolder(this, 22);
        com.qiniu.android.storage.b uploadTaskData = fileUpLoader.taskData;
        CompleteHandler completeHandler = new CompleteHandler(fileUpLoader, 4, iterationHandler);
        int fileType = uploadTaskData.n;
        // Type 0 uses the block-context layout, in which the stored info is cast to the
        // block-based record.
        if (fileType == 0) {
            com.qiniu.android.storage.h uploadFileInfo = (com.qiniu.android.storage.h) uploadTaskData.l;
            ArrayList blockContextsArray = null;
            AbstractCollection blockContextsHash = uploadFileInfo.g;
            if (blockContextsHash != null && blockContextsHash.size() != 0) {
                blockContextsArray = new ArrayList<>();
                uploadFileInfo.g.enumerateObjects(new BlockContextCollector(blockContextsArray));
            }
            String[] contexts = null;
            // An empty collection leaves `contexts` null, which fails the request below with code
            // -4.
            if (blockContextsArray != null && blockContextsArray.size() > 0) {
                contexts = (String[]) blockContextsArray.toArray(new String[blockContextsArray.size()]);
            }
            RequestClient fileUploaderManager = uploadTaskData.a();
            long fileLength = uploadFileInfo.getSize();
            String fileName = uploadTaskData.b;
            WorkRequestBuilder mergeTaskResult = new WorkRequestBuilder(uploadTaskData, 3, fileUploaderManager, completeHandler);
            PutOptions config = (PutOptions) fileUploaderManager.options;
            ((RequestMetricsInfo) fileUploaderManager.metrics).requestType = "mkfile";
            // Fails through the request client with no response body, so no network call is made.
            if (contexts == null) {
                fileUploaderManager.failRequest(DownloadTask.error(-4, "invalid blockContexts"), null, null, mergeTaskResult);
                return;
            }
            String tk = (String) ((WorkRequestBuilder) fileUploaderManager.tokenInfo).upToken;
            // A missing token still produces an "UpToken " header with an empty token rather than
            // leaving the header out.
            if (tk == null) {
                tk = "";
            }
            String auth = "UpToken ".concat(tk);
            HashMap headerHashMap = new HashMap<>();
            headerHashMap.put("Authorization", auth);
            headerHashMap.put("Content-Type", "application/octet-stream");
            headerHashMap.put("User-Agent", (String) fileUploaderManager.userAgent);
            String mimeType = (String) config.mimeType;
            HashMap metaDataMap = (HashMap) config.metaData;
            HashMap customVarsMap = (HashMap) config.customVars;
            // The path begins with the file length and the URL-safe Base64 of the MIME type, for
            // example "/mkfile/1024/mimeType/<b64>".
            String path = "/mkfile/" + fileLength + TextUtil.concat("/mimeType/", UrlSafeBase64.encode(mimeType));
            String objectName = (String) fileUploaderManager.key;
            // The key segment is added only when a key exists; a null key leaves it out of the
            // path.
            if (objectName != null) {
                path = path.concat("/key/" + UrlSafeBase64.encode(objectName));
            }
            // Each non-null custom variable adds "/name/<b64 value>". Because HashMap order is
            // unspecified, the order of these segments is not fixed. Null values are skipped.
            if (customVarsMap != null) {
                for (Object nameO : customVarsMap.keySet()) {
                    String k = (String) nameO;
                    String v = (String) customVarsMap.get(k);
                    if (v != null) {
                        path = path.concat(ExceptionResumer.builderOf("/", k, "/").append(UrlSafeBase64.encode(v)).toString());
                    }
                }
            }
            if (metaDataMap != null) {
                for (Object nameO : metaDataMap.keySet()) {
                    String k = (String) nameO;
                    String v = (String) metaDataMap.get(k);
                    if (v != null) {
                        path = path.concat(ExceptionResumer.builderOf("/", k, "/").append(UrlSafeBase64.encode(v)).toString());
                    }
                }
            }
            // The file name segment always comes last in the path.
            String path2 = path.concat("/fname/" + UrlSafeBase64.encode(fileName));
            // The body is the block contexts joined by commas, encoded with the platform default
            // charset.
            byte[] data = UploadUtils.join(contexts, ",").getBytes();
            ProgressHandler progress = new ProgressHandler(17);
            ((RequestClient) fileUploaderManager.transport).post(path2, true, data, headerHashMap, progress, null, new LinkedHolder(fileUploaderManager, 10, mergeTaskResult, false));
            return;
        }
        // For any non-zero type, the stored info is cast to the part-based record that holds the
        // upload id.
        com.qiniu.android.storage.j recordInfo = (com.qiniu.android.storage.j) uploadTaskData.l;
        String uploadId = recordInfo.j;
        ArrayList partInfoArray = null;
        // Without an upload id, no parts are gathered, and the request below fails with code -4.
        if (uploadId != null && uploadId.length() != 0) {
            partInfoArray = new ArrayList<>();
            recordInfo.g.enumerateObjects(new com.qiniu.android.storage.i(recordInfo, partInfoArray));
        }
        RequestClient fileUploaderManager = uploadTaskData.a();
        String partFileName = uploadTaskData.b;
        String uploadIdRecord = recordInfo.j;
        WorkRequestBuilder mergeTaskResult = new WorkRequestBuilder(uploadTaskData, 4, fileUploaderManager, completeHandler);
        WorkRequestBuilder regionRequestMetrics = (WorkRequestBuilder) fileUploaderManager.tokenInfo;
        PutOptions config = (PutOptions) fileUploaderManager.options;
        ((RequestMetricsInfo) fileUploaderManager.metrics).requestType = "complete_part";
        if (partInfoArray != null && partInfoArray.size() != 0) {
            String tk = (String) regionRequestMetrics.upToken;
            if (tk == null) {
                tk = "";
            }
            String auth = "UpToken ".concat(tk);
            HashMap headerHashMap = new HashMap<>();
            headerHashMap.put("Authorization", auth);
            headerHashMap.put("Content-Type", "application/octet-stream");
            headerHashMap.put("User-Agent", (String) fileUploaderManager.userAgent);
            String pathBucket = "/buckets/" + ((String) regionRequestMetrics.bucket);
            StringBuilder objectsBuilder = new StringBuilder("/objects/");
            String objectName = (String) fileUploaderManager.key;
            // A null key is sent as "~". An empty key stays empty and gives "/objects/". Any other
            // key is URL-safe Base64 encoded.
            if (objectName == null) {
                objectName = "~";
            } else if (!objectName.equals("")) {
                objectName = UrlSafeBase64.encode(objectName);
            }
            // Gives "/buckets/<bucket>/objects/<key>/uploads/<uploadId>".
            String path = ExceptionResumer.concat(pathBucket, objectsBuilder.append(objectName).toString(), TextUtil.concat("/uploads/", uploadIdRecord));
            HashMap parameterMap = new HashMap<>();
            JSONArray pInfo = new JSONArray();
            // Each part map is turned into its own JSON object, in list order, under "parts".
            for (int i = 0; i < partInfoArray.size(); i++) {
                Map infoMap = (Map) partInfoArray.get(i);
                pInfo.put(new JSONObject(infoMap));
            }
            parameterMap.put("parts", pInfo);
            if (partFileName != null) {
                parameterMap.put("fname", partFileName);
            }
            String mimeType = (String) config.mimeType;
            HashMap metaDataMap = (HashMap) config.metaData;
            HashMap customVarsMap = (HashMap) config.customVars;
            if (mimeType != null) {
                parameterMap.put("mimeType", mimeType);
            }
            if (customVarsMap != null) {
                parameterMap.put("customVars", new JSONObject(customVarsMap));
            }
            if (metaDataMap != null) {
                parameterMap.put("metaData", new JSONObject(metaDataMap));
            }
            // Optional fields are added only when non-null, so absent settings leave the keys out
            // of the JSON body entirely.
            JSONObject parameterJSON = new JSONObject(parameterMap);
            byte[] data = parameterJSON.toString().getBytes();
            PartProgressHandler progress = new PartProgressHandler(16);
            ((RequestClient) fileUploaderManager.transport).post(path, true, data, headerHashMap, progress, null, new KindHolder(mergeTaskResult, 0));
            return;
        }
        // Reports the failure directly to the merge result without posting anything.
        mergeTaskResult.onCompleted(DownloadTask.error(-4, "partInfoArray"), null, null);
    }

    /**
     * Finds the interval that contains the index and asks its span provider about the index
     * relative to that interval. It returns true only when the answer is the FULL_SPAN marker.
     * Negative or out-of-range indexes, and intervals without a provider, give false.
     */
    public boolean isFullSpanItem(int index) {
        if (index >= 0) {
            IndexIntervals intervals = (IndexIntervals) this.value;
            if (index < intervals.size) {
                IndexInterval interval = intervals.intervalAt(index);
                IndexedLambda span = ((ItemContent) interval.value).spanProvider;
                // For example, an interval starting at 10 is asked about local index 2 for index
                // 12.
                int localIndex = index - interval.startIndex;
                if (span != null && span.invoke(localIndex) == ItemMarkers.FULL_SPAN) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the held object's height and subtracts its bottom padding.
     */
    @Override
    public int getBottomEdge() {
        androidx.recyclerview.widget.f layoutManager = (androidx.recyclerview.widget.f) this.value;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Reads a sequence of MP4 boxes from `data[offset, offset+length)` and turns each cue box into
     * one subtitle cue. All cues are delivered together in one TimedCues, with the same constant
     * in both time fields.
     */
    @Override
    public void parse(byte[] data, int offset, int length, ParseOptions options, CueConsumer output) {
        ByteReader reader = (ByteReader) this.value;
        // The limit is `offset + length`, so reading stops at the end of the given slice rather
        // than at the end of the array.
        reader.reset(length + offset, data);
        reader.setPosition(offset);
        ArrayList cues = new ArrayList<>();
        while (reader.bytesLeft() > 0) {
            // The check requires at least 8 bytes for the size and type ints before they are read.
            ParseChecks.require(reader.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = reader.readInt();
            // 'vttc' cue box
            if (reader.readInt() == 1987343459) {
                // Box sizes include their 8-byte header, so the header is subtracted to leave the
                // body length.
                boxSize -= 8;
                CharSequence text = null;
                CueBuilder cueBuilder = null;
                while (boxSize > 0) {
                    ParseChecks.require(boxSize >= 8, "Incomplete vtt cue box header found.");
                    int childSize = reader.readInt();
                    int childType = reader.readInt();
                    boxSize -= 8;
                    // Child sizes include the header too, so the payload is the child size minus
                    // 8. Each payload is decoded as UTF-8 and consumed whatever its type.
                    int payloadLength = childSize - 8;
                    byte[] bytes = reader.data;
                    int position = reader.position;
                    String deviceInfo = MediaUtil.deviceDebugInfo;
                    String payload = new String(bytes, position, payloadLength, StandardCharsets.UTF_8);
                    reader.skipBytes(payloadLength);
                    boxSize -= payloadLength;
                    // 'sttg' settings box
                    if (childType == 1937011815) {
                        VttCueInfoBuilder info = new VttCueInfoBuilder();
                        VttCueParser.parseCueSettings(payload, info);
                        cueBuilder = info.toCueBuilder();
                        // Settings only produce a builder; text from a payload box is attached
                        // after all children are read, so the order of the two boxes does not
                        // matter.
                        continue;
                    }
                    // 'payl' text box
                    if (childType == 1885436268) {
                        text = VttCueParser.parseCueText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no text box still produces a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                // With settings, their builder receives the text and has its bitmap cleared.
                // Without settings, a default builder is used that carries only the text.
                if (cueBuilder != null) {
                    cueBuilder.text = text;
                    cueBuilder.bitmap = null;
                    cue = cueBuilder.build();
                } else {
                    Pattern headerPattern = VttCueParser.CUE_HEADER_PATTERN;
                    VttCueInfoBuilder info = new VttCueInfoBuilder();
                    info.text = text;
                    cue = info.toCueBuilder().build();
                }
                cues.add(cue);
                continue;
            }
            // Any non-cue box is skipped whole, using its size minus the header already read.
            boxSize -= 8;
            reader.skipBytes(boxSize);
        }
        output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
    }

    /**
     * Reads and returns the next object from the held stream.
     */
    @Override
    public Object newInstance() {
        try {
            return ((ObjectInputStream) this.value).readObject();
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException is passed to the failure helper with its message and a
            // "ClassNotFoundException: " prefix.
            CoroutineErrors.failPrefixed(e.getMessage(), "ClassNotFoundException: ");
        } catch (Exception e) {
            // Any other exception goes to the rethrow helper.
            ThrowHelper.rethrow(e);
        }
        // Reached only if one of the helpers above returns without throwing.
        return null;
    }

    /**
     * Logs the sink error first. If the renderer's dispatcher has a handler, it then posts an
     * event task with code 7. Without a handler, the error is only logged.
     */
    public void onAudioSinkError(Exception e) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", e);
        AudioEventDispatcher dispatcher = ((AudioCodecRenderer) this.value).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, e, 7));
        }
    }

    /**
     * Passes the index straight to the held object.
     */
    @Override
    public View getChildAtIndex(int index) {
        return ((androidx.recyclerview.widget.f) this.value).getChildAt(index);
    }

    /**
     * Takes the decorated bottom of the held object for the view and adds the view's bottom
     * margin. The view's layout params must be RecyclerLayoutParams, or the cast fails.
     */
    @Override
    public int getDecoratedBottomWithMargin(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.f) this.value).getDecoratedBottom(view) + params.bottomMargin;
    }

    /**
     * Builds one change per pointer in `c.payload`, pairing each with its previous state. `value`
     * must be a LongSparseMap of snapshots keyed by pointer id, created by the int constructor for
     * kind 15. It carries pointer state between calls.
     */
    public PointerEventBatch computeLayoutChanges(LinkedHolder c, AndroidComposeView testOwner) {
        LongSparseMap changedDateStates = (LongSparseMap) this.value;
        ArrayList cellsToSet = (ArrayList) c.payload;
        // The map is sized for the number of incoming pointers, one entry per id.
        LongSparseMap calculatedStates = new LongSparseMap(cellsToSet.size());
        int listSize = cellsToSet.size();
        for (int i = 0; i < listSize; i++) {
            PointerInputData dateState = (PointerInputData) cellsToSet.get(i);
            long positionHash = dateState.id;
            PointerSnapshot cachedState = (PointerSnapshot) changedDateStates.get(positionHash);
            long previousStateBounds;
            long previousPosition;
            boolean isHeader;
            // A pointer with no saved snapshot uses its own current uptime and position as its
            // previous ones, and counts as not previously down.
            if (cachedState == null) {
                previousStateBounds = dateState.uptime;
                previousPosition = dateState.position;
                isHeader = false;
            } else {
                previousStateBounds = cachedState.uptime;
                isHeader = cachedState.down;
                // The saved on-screen position is converted through `testOwner.H` before being
                // used as the previous position.
                previousPosition = testOwner.H(cachedState.positionOnScreen);
            }
            // A duplicate id later in the list overwrites the earlier change in the result map.
            calculatedStates.put(dateState.id, new PointerChange(dateState.id, dateState.uptime, dateState.position, dateState.down, dateState.pressure, previousStateBounds, previousPosition, isHeader, dateState.activeHover, dateState.type, dateState.historical, dateState.scrollDelta, dateState.originalPosition, dateState.classification));
            // Only pointers that are down keep a snapshot. A pointer that is up has its snapshot
            // removed, so its next appearance starts with no previous state.
            boolean canBeSaved = dateState.down;
            if (canBeSaved) {
                changedDateStates.put(positionHash, new PointerSnapshot(dateState.uptime, dateState.positionOnScreen, canBeSaved));
            } else {
                changedDateStates.remove(positionHash);
            }
        }
        return new PointerEventBatch(calculatedStates, c);
    }

    /**
     * Requires a Region value, such as the one the int constructor makes for kind 19, and copies
     * the rectangle's edges into it.
     */
    public void setBounds(IntBounds rect) {
        ((Region) this.value).set(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Stores the given object unchanged. The caller must pass a value that matches what the
     * methods used with this kind expect.
     */
    public TaggedHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 28 holder for `openDatabase`; a null helper is rejected through `getClass` before it is
     * stored.
     */
    public TaggedHolder(OpenHelper driver) {
        this.kind = 28;
        driver.getClass();
        this.value = driver;
    }

    /**
     * Kind 25. API level 30 and above wraps the view in a ViewRefHolder with its view field set;
     * older levels use a KindHolder of kind 6.
     */
    public TaggedHolder(View view) {
        this.kind = 25;
        if (Build.VERSION.SDK_INT >= 30) {
            ViewRefHolder delegate = new ViewRefHolder(view, 6);
            delegate.view = view;
            this.value = delegate;
            return;
        }
        this.value = new KindHolder(view, 6);
    }

    /**
     * Only sets the kind and leaves `value` null, so any method that casts `value` cannot be used
     * until it is assigned.
     */
    public TaggedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 24 holder of a LongList that receives a copy of the given values, leaving the caller's
     * array unshared. A null array gives an empty list.
     */
    public TaggedHolder(long[] values) {
        this.kind = 24;
        LongList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongList(copy.length);
            // Values are inserted at the current size of the new list, which is the append
            // position.
            int insertAt = list.size;
            if (insertAt < 0) {
                ListErrors.throwIndexOutOfBounds("");
                throw null;
            }
            // Capacity is made large enough before the existing tail is shifted to open a gap of
            // `copy.length` slots.
            if (copy.length != 0) {
                list.ensureCapacity(copy.length + insertAt);
                long[] content = list.content;
                int size = list.size;
                if (insertAt != size) {
                    ArrayCopy.copyInto(content, content, copy.length + insertAt, insertAt, size);
                }
                ArrayCopy.copyInto(copy, content, insertAt, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new LongList();
        }
        this.value = list;
    }

    /**
     * Kind 8 session holder. API level 29 and above uses SessionManagerApi29; lower levels use the
     * legacy implementation. Both receive the context and the callback.
     */
    public TaggedHolder(Context context, androidx.media3.session.legacy.d callback) {
        this.kind = 8;
        Collections.synchronizedSet(new HashSet<>());
        if (Build.VERSION.SDK_INT >= 29) {
            this.value = new SessionManagerApi29(context, callback);
        } else {
            this.value = new androidx.media3.session.legacy.b(context, callback);
        }
    }
}
