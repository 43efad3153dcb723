package app.device2;

import app.dialog.CommonDialogCallback;

import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.k_2;
import androidx.fragment.app.k0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.device.ui.EventAdapter;

import app.account.store.DeviceCallback;
import app.account.store.DeviceManager;

import app.work.EventListener;
import app.work.ReadOperation;
import app.work.RomDetector;
import app.work.RomInfo;
import app.work.WriteOperation;

import app.databinding.TaggedCallback;

import app.arraypool.ByteArrayPool;
import app.async.PreparableCallback;
import androidx.viewbinding.ViewBinding;
import app.bitmap.BitmapResources;
import app.bitmap.BufferedStream;
import app.bitmap.StreamDecoder;
import app.bitmappool.ArrayPoolHolder;
import app.bitmappool.BitmapPool;
import bluetooth.device.ResultCallback;
import app.cameracore.CameraAccessException;
import app.cameracore.CameraRepositoryException;
import app.cameracore.RequestCancelledException;
import app.cameracore.SessionEvent;
import app.cameracore.SurfaceResult;
import app.client.ClientSettings;
import app.core.ActionListener;
import app.core.CameraIdFactory;
import app.core.PostRunnable;
import app.db.DbUtil;
import app.engine.Resource;
import app.events.EventConsumer;
import app.extractor.ExtractorOutput;
import app.extractor.TrackOutput;
import app.futures.CompleterHolder;
import app.gif.GifDrawable;
import app.helpers.ClientApi;
import app.helpers.StringBuilders;
import app.imageload.ResourceOptions;
import app.listener.MediaListener;
import app.listener.SizeListener;
import logging.AppLog;
import logging.AppLog;
import app.mediaformat.FormatBuilder;
import app.mediautil.SampleBuffer;
import app.mediautil.SampleTimer;
import app.mediautil.Util;
import device.DeviceType;
import app.picture.Dimensions;
import app.popup.ListDialogBuilder;
import app.preconditions.Preconditions;
import app.preview.PreviewHost;
import app.reader.LoadListener;
import app.reader.TrackContext;
import app.registry.Registrar;
import app.solver.ArrayCache;
import app.solver.Node;
import app.source.DataSource;
import app.task.DeviceUpdateTask;
import app.text.Strings;
import app.transcode.ResourceTransformer;
import views.ViewFinder;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.exoplayer2.Format;
import com.google.gson.internal.ObjectConstructor;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.ui.DeviceSelectActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each kind stores different objects in first, second and third, set by its matching constructor.
 * A method called on a holder built for another kind fails on its first cast or on a null field.
 */
public final class MultiHolder implements k_2, PreparableCallback, EventListener, StreamDecoder, ResourceTransformer, LoadListener, ObjectConstructor, SizeListener, MediaListener, ViewBinding, OnRcspActionCallback, CommonDialogCallback {

    public static MultiHolder instance;
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public MultiHolder(LifecycleOwner provider) {
        this.kind = 9;
        this.first = new LifecycleRegistry(provider);
        // The no-argument Handler binds to the calling thread's Looper and throws on a thread
        // without one.
        this.second = new Handler();
    }

    public static MultiHolder getInstance() {
        if(instance == null) {
            synchronized(MultiHolder.class) {
                if(instance == null) {
                    // Kind 0 sets up the file path set, the stream map and the byte array pool
                    // used by openCachedFile, openStream, getCachedBytes and put.
                    instance = new MultiHolder(0);
                }
            }
        }

        return instance;
    }

    public static MultiHolder inflate(LayoutInflater inflater) {
        View systemView = inflater.inflate(R.layout.view_map_marker, null, false);
        int imageId = R.id.iv_device_image;
        ImageView iodev = (ImageView)ViewFinder.findChildViewById(systemView, imageId);
        if(iodev != null) {
            imageId = R.id.iv_map_marker;
            ImageView ivMapMarker = (ImageView)ViewFinder.findChildViewById(systemView, imageId);
            if(ivMapMarker != null) {
                // Kind 22 makes getView return the root as a LinearLayout.
                return new MultiHolder(((LinearLayout)systemView), iodev, ivMapMarker, 22, 0);
            }
        }

        // imageId holds the ID of whichever lookup failed, so the message names the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: " + systemView.getResources().getResourceName(imageId));
    }

    public ReusableStream openCachedFile(String path) {
        ReusableStream s = null;
        try {
            s = new ReusableStream(new FileInputStream(path));
            int available = s.available();
            int max = 1024 * 1024 * 8;
            // A zero or negative estimate falls back to an 8 MiB mark limit (8,388,608 bytes), so
            // the stream can still be reset after reading up to that much.
            if(available <= 0) {
                available = max;
            }

            // The stream is marked before it is cached, so a later reset returns to its start.
            s.mark(available);
            ((ConcurrentHashMap)this.second).put(path, s);
            ((HashSet)this.first).add(path);
        }
        catch(Exception e) {
            // Any failure is only printed. The method returns null if the file could not be
            // opened, or an unregistered stream if the failure came later.
            e.printStackTrace();
        }

        return s;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onPrepare(SampleTimer timer, ExtractorOutput extractorOutput, TrackContext trackContext) {
        // first must already hold the Format built by the kind 15 constructor, because it is sent
        // to the new track here.
        this.second = timer;
        trackContext.clear();
        trackContext.init();
        TrackOutput trackOutput = extractorOutput.track(trackContext.trackId, 5);
        this.third = trackOutput;
        trackOutput.format((Format)this.first);
    }

    @Override
    public final void writeSample(SampleBuffer buffer) {
        // writeSample needs onPrepare to have stored the timer in second and the track output in
        // third.
        Preconditions.checkState((SampleTimer)this.second);
        int flags = Util.FLAGS;
        long offsetUs = ((SampleTimer)this.second).getOffsetUs();
        long timeUs = -9223372036854775807L;
        // The marker value means no offset is known yet. The sample is then dropped whole: no
        // format update, data or metadata is written.
        if(offsetUs == -9223372036854775807L) {
            return;
        }

        Format format0 = (Format)this.first;
        // The format is rebuilt and re-sent only when the offset differs from format0.p, so the
        // track sees a new format once per change, not once per sample.
        if(offsetUs != format0.p) {
            FormatBuilder builder = new FormatBuilder(format0);
            builder.subsampleOffsetUs = offsetUs;
            Format format1 = new Format(builder);
            this.first = format1;
            ((TrackOutput)this.third).format(format1);
        }

        // Bytes left in the buffer: a position of 10 and a limit of 74 give 64 bytes.
        int size = buffer.limit - buffer.position;
        ((TrackOutput)this.third).sampleData(buffer, size);
        TrackOutput output = (TrackOutput)this.third;
        SampleTimer timer = (SampleTimer)this.second;
        // Last adjusted timestamp: offset plus last sample time, else the first sample time if known
        synchronized(timer) {
            long lastUs = timer.lastTimestampUs;
            // If neither timestamp is known, timeUs keeps the marker value and the sample is still
            // written with it.
            if(lastUs != -9223372036854775807L) {
                timeUs = timer.offsetUs + lastUs;
            }
            else {
                long firstUs = timer.firstTimestampUs;
                if(firstUs != Long.MAX_VALUE) {
                    timeUs = firstUs;
                }
            }
        }

        // Each call writes the whole buffer as one sample at offset 0.
        output.sampleMetadata(timeUs, 1, size, 0, null);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        BufferedStream z0 = (BufferedStream)((com.bumptech.glide.load.data.m_2)this.first).b;
        // Resets the shared buffered stream to its mark so decoding starts at the first byte.
        // getImageType and getOrientation reset it the same way before reading.
        z0.reset();
        return BitmapFactory.decodeStream(z0, null, options);
    }

    @Override
    public final View getRoot() {
        // Kind 21 has a ConstraintLayout root; every other kind is treated as a LinearLayout.
        switch(this.kind) {
            case 21: {
                return (ConstraintLayout)this.first;
            }
            default: {
                return (LinearLayout)this.first;
            }
        }
    }

    @Override
    public final Resource transform(Resource valueResource0, ResourceOptions options0) {
        Drawable drawable0 = (Drawable)valueResource0.get();
        // Bitmaps are wrapped with the pool and passed to the transformer in second, GIFs are
        // passed unchanged to the one in third, and any other drawable gives null.
        if(drawable0 instanceof BitmapDrawable) {
            return ((ResourceTransformer)this.second).transform(BitmapResources.wrap(((BitmapDrawable)drawable0).getBitmap(), ((BitmapPool)this.first)), options0);
        }

        if(drawable0 instanceof GifDrawable) {
            return ((ResourceTransformer)this.third).transform(valueResource0, options0);
        }

        return null;
    }

    @Override
    public final void rewind() {
        BufferedStream z0 = (BufferedStream)((com.bumptech.glide.load.data.m_2)this.first).b;
        synchronized(z0) {
            z0.position = z0.buffer.length;
        }
    }

    @Override
    public final int getOrientation() throws IOException {
        List v0 = (List)this.third;
        BufferedStream z0 = (BufferedStream)((com.bumptech.glide.load.data.m_2)this.first).b;
        z0.reset();
        return com.bumptech.glide.d_2.G((ArrayPoolHolder)this.second, z0, v0);
    }

    public final byte[] getCachedBytes(int len) {
        ByteArrayPool pool0 = (ByteArrayPool)this.third;
        Class arrayClass = byte[].class;
        Object entryArray;
        synchronized(pool0) {
            Integer key = (Integer)pool0.sizesFor(arrayClass).ceilingKey(len);
            boolean useKey = false;
            if(key != null) {
                int currentSize = pool0.currentSize;
                // A larger cached array is reused when the pool is at most half full or it is not too oversized
                if(currentSize == 0 || pool0.maxSize / currentSize >= 2 || key.intValue() <= len * 8) {
                    useKey = true;
                }
            }

            // When the cached key wins, the array can be longer than len, so callers must not take
            // its length as the requested size.
            entryArray = pool0.untrack(useKey ? ((EventAdapter)pool0.adapter).obtainRequest(key.intValue(), arrayClass) : ((EventAdapter)pool0.adapter).obtainRequest(len, arrayClass));
        }

        return (byte[])entryArray;
    }

    public final String dumpMap() {
        StringBuilder stringBuilder0 = new StringBuilder();
        Iterator iterator0 = ((LinkedHashMap)this.third).entrySet().iterator();
        while(iterator0.hasNext()) {
            Object object0 = iterator0.next();
            String s = ((String)((Map.Entry)object0).getKey());
            String s1 = ((String)((Map.Entry)object0).getValue());
            stringBuilder0.append(s);
            stringBuilder0.append(": ");
            stringBuilder0.append(s1);
            stringBuilder0.append("\n");
        }

        return stringBuilder0.toString();
    }

    public final LinkedHashSet getCameras() {
        synchronized(this.first) {
            // Returns a copy taken under the same lock as addCameras, in insertion order. Later
            // additions do not change the returned set.
            return new LinkedHashSet<>(((Map)this.second).values());
        }
    }

    @Override
    public final void onConfirm() {
        DeviceSelectActivity activity = (DeviceSelectActivity)this.third;
        ListDialogBuilder builder0 = new ListDialogBuilder(activity);
        builder0.setItems((String[])this.first);
        DeviceType deviceType = (DeviceType)this.second;
        builder0.setCallback(new ActionListener(this, 9, deviceType));
    }

    @Override
    public final ImageHeaderParser$ImageType getImageType() throws IOException {
        List v0 = (List)this.third;
        BufferedStream z0 = (BufferedStream)((com.bumptech.glide.load.data.m_2)this.first).b;
        z0.reset();
        return com.bumptech.glide.d_2.I((ArrayPoolHolder)this.second, z0, v0);
    }

    @Override
    public final void onSize(Object obj0) {
        Dimensions dimensions = (Dimensions)obj0;
        int v0 = dimensions.width;
        // Only positive sizes overwrite the stored width and height; zero or negative values keep
        // the previous ones.
        if(v0 > 0) {
            ((LocalMedia)this.first).s = v0;
        }

        int v1 = dimensions.height;
        if(v1 > 0) {
            ((LocalMedia)this.first).t = v1;
        }

        SizeListener listener = (SizeListener)this.second;
        if(listener != null) {
            // The listener gets the stored values after this update, which can be older values
            // when the new ones were not positive.
            int[] size = new int[2];
            LocalMedia media = (LocalMedia)this.first;
            size[0] = media.s;
            size[1] = media.t;
            listener.onSize(size);
        }
    }

    @Override
    public final void onError(BluetoothDevice bluetoothDevice, BaseError baseError0) {
        ((ResultCallback)this.first).onResult(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object object0) {
        AppLog.debug("DeviceRenameModelImpl", "configDeviceName onSuccess = " + object0);
        ((ResultCallback)this.first).onResult(Boolean.TRUE);
        HashMap hashMap0 = DeviceManager.deviceMap;
        DeviceManager manager = DeviceManager.INSTANCE;
        DeviceInfo deviceInfo0 = manager.getCurrentDevice();
        if(deviceInfo0 != null) {
            String mac = deviceInfo0.getMac();
            String s = (String)this.second;
            DeviceInfo deviceInfo1 = DeviceManager.findDevice(mac);
            // A name is applied only when it is not empty and is at most 32 characters long.
            if(deviceInfo1 != null && !ViewFinder.isEmpty(s) && s.length() <= 32) {
                deviceInfo1.setDeviceName(s);
                // The update task is posted to the manager's handler, while the listeners below
                // run on the calling thread, so they can see the new name before the task runs.
                manager.handler.post(new DeviceUpdateTask(manager, 12, deviceInfo1));
                for(DeviceCallback callback : (HashSet<DeviceCallback>)DeviceManager.callbacks) {
                    callback.onDeviceChanged(deviceInfo1);
                }
            }
        }
    }

    public final ArrayList queryTags(String s) {
        RoomSQLiteQuery roomSQLiteQuery0 = RoomSQLiteQuery.h(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL. In SQL, comparing with = NULL is never true, so the
        // result is an empty list.
        if(s == null) {
            roomSQLiteQuery0.bindNull(1);
        }
        else {
            roomSQLiteQuery0.bindString(1, s);
        }

        ((RoomDatabase)this.first).assertNotSuspendingTransaction();
        Cursor cursor0 = DbUtil.query(((RoomDatabase)this.first), roomSQLiteQuery0);
        ArrayList arrayList0;
        try {
            arrayList0 = new ArrayList<>(cursor0.getCount());
            while(cursor0.moveToNext()) {
                arrayList0.add((cursor0.isNull(0) ? null : cursor0.getString(0)));
            }
        }
        finally {
            cursor0.close();
            roomSQLiteQuery0.m();
        }

        return arrayList0;
    }

    @Override
    public final void onFailure(Throwable throwable0) {
        switch(this.kind) {
            case 2: {
                // Kind 2 treats any failure as an error that must not happen and rethrows it.
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", throwable0);
            }
            case 3: {
                // d_2.l is passed whether the failure was a cancellation.
                com.bumptech.glide.d_2.l("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + throwable0, throwable0 instanceof RequestCancelledException);
                EventConsumer consumer = (EventConsumer)this.first;
                Surface surface0 = (Surface)this.second;
                consumer.dispatch(new SessionEvent(1, surface0));
                return;
            }
            default: {
                ((CompleterHolder)this.first).setException(throwable0);
                return;
            }
        }
    }

    public final void addCameras(CameraIdFactory cameraIdFactory0) throws CameraRepositoryException {
        synchronized(this.first) {
            try {
                // The ids are copied before iterating. The first CameraAccessException stops the
                // loop, and cameras added before it stay in the map.
                for(String id : new LinkedHashSet<String>(cameraIdFactory0.cameraIds)) {
                    AppLog.info("CameraRepository", "Added camera: " + id);
                    ((Map)this.second).put(id, cameraIdFactory0.getCamera(id));
                }
            }
            catch(CameraAccessException e) {
                throw new CameraRepositoryException(e);
            }
        }
    }

    @Override
    public final void setMediaPath(String id, String path) {
        // Each media entry leaves the pending map once its path is set.
        LocalMedia media0 = (LocalMedia)((ConcurrentHashMap)this.second).get(id);
        if(media0 != null) {
            media0.h = path;
            ((ConcurrentHashMap)this.second).remove(id);
        }

        // The host is updated each time the map is empty, including calls for an id that was not
        // pending after the map had already emptied.
        if(((ConcurrentHashMap)this.second).size() == 0) {
            PreviewHost host = (PreviewHost)this.third;
            ArrayList list = (ArrayList)this.first;
            int mode = PreviewHost.mode;
            host.update(list);
        }
    }

    @Override
    public final String toString() {
        int i = 0;
        switch(this.kind) {
            case 7: {
                ArrayCache cache = (ArrayCache)this.first;
                String s5 = "[ ";
                if(cache != null) {
                    // Prints the first nine values, so values must have at least nine entries. A
                    // null cache prints "[ ] null".
                    for(; i < 9; i++) {
                        s5 = Strings.builderOf(s5).append(((ArrayCache)this.first).values[i]).append(" ").toString();
                    }
                }

                return StringBuilders.concat(s5, "] ").append((ArrayCache)this.first).toString();
            }
            case 12: {
                StringBuilder stringBuilder0 = new StringBuilder();
                String s = "";
                String s1 = (String)this.first;
                s = s + "************* " + s1 + " Head ****************\n";
                stringBuilder0.append(s);
                Iterator iterator0 = ((LinkedHashMap)this.second).entrySet().iterator();
                while(iterator0.hasNext()) {
                    Object object0 = iterator0.next();
                    Object object1 = ((Map.Entry)object0).getKey();
                    Object object2 = ((Map.Entry)object0).getValue();
                    stringBuilder0.append(((String)object1));
                    stringBuilder0.append(": ");
                    stringBuilder0.append(((String)object2));
                    stringBuilder0.append("\n");
                }

                StringBuilder stringBuilder1 = stringBuilder0.append("Rom Info           : ");
                String manufacturer = "unknown";
                RomInfo romInfo = RomDetector.romInfo;
                String versionName = "";
                // The ROM info is detected once and cached in RomDetector
                if(romInfo == null) {
                    // The cached RomInfo is created before detection, and each branch then fills
                    // in its name and version.
                    RomDetector.romInfo = new RomInfo(9, 0);
                    String brand;
                    try {
                        String value = Build.BRAND;
                        if(!TextUtils.isEmpty(value)) {
                            brand = value.toLowerCase();
                        }
                        else {
                            brand = "unknown";
                        }
                    }
                    catch(Throwable e) {
                        brand = "unknown";
                    }

                    try {
                        String value = Build.MANUFACTURER;
                        if(!TextUtils.isEmpty(value)) {
                            manufacturer = value.toLowerCase();
                        }
                    }
                    catch(Throwable e) {
                    }

                    String[] huawei = RomDetector.ROM_HUAWEI;
                    // Checks run in this order and the first match wins, so a device matching two
                    // entries is named after the earlier one.
                    if(RomDetector.isRom(brand, huawei, manufacturer)) {
                        RomDetector.romInfo.name = huawei[0];
                        String version = RomDetector.getRomVersion("ro.build.version.emui");
                        // Only the part after the first underscore is kept: a value of a_1.2 gives
                        // 1.2, and a_b_c gives b. A value without an underscore is used whole.
                        String[] parts = version.split("_");
                        if(parts.length > 1) {
                            RomDetector.romInfo.version = parts[1];
                        }
                        else {
                            RomDetector.romInfo.version = version;
                        }

                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_VIVO, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_VIVO[0];
                        info.version = RomDetector.getRomVersion("ro.vivo.os.build.display.id");
                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_XIAOMI, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_XIAOMI[0];
                        info.version = RomDetector.getRomVersion("ro.build.version.incremental");
                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_OPPO, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_OPPO[0];
                        info.version = RomDetector.getRomVersion("ro.build.version.opporom");
                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_LEECO, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_LEECO[0];
                        info.version = RomDetector.getRomVersion("ro.letv.release.version");
                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_360, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_360[0];
                        info.version = RomDetector.getRomVersion("ro.build.uiversion");
                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_ZTE, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_ZTE[0];
                        info.version = RomDetector.getRomVersion("ro.build.MiFavor_version");
                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_ONEPLUS, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_ONEPLUS[0];
                        info.version = RomDetector.getRomVersion("ro.rom.version");
                        romInfo = RomDetector.romInfo;
                    }
                    else if(RomDetector.isRom(brand, RomDetector.ROM_NUBIA, manufacturer)) {
                        RomInfo info = RomDetector.romInfo;
                        info.name = RomDetector.ROM_NUBIA[0];
                        info.version = RomDetector.getRomVersion("ro.build.rom.id");
                        romInfo = RomDetector.romInfo;
                    }
                    else {
                        // For these brands only the name is set; the version comes from
                        // getRomVersion with an empty key.
                        if(RomDetector.isRom(brand, RomDetector.ROM_COOLPAD, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_COOLPAD[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_LG, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_LG[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_GOOGLE, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_GOOGLE[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_SAMSUNG, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_SAMSUNG[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_MEIZU, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_MEIZU[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_LENOVO, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_LENOVO[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_SMARTISAN, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_SMARTISAN[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_HTC, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_HTC[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_SONY, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_SONY[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_GIONEE, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_GIONEE[0];
                        }
                        else if(RomDetector.isRom(brand, RomDetector.ROM_MOTOROLA, manufacturer)) {
                            RomDetector.romInfo.name = RomDetector.ROM_MOTOROLA[0];
                        }
                        else {
                            // An unmatched device is named by its lower-cased manufacturer, or
                            // unknown when that was empty or could not be read.
                            RomDetector.romInfo.name = manufacturer;
                        }

                        RomDetector.romInfo.version = RomDetector.getRomVersion("");
                        romInfo = RomDetector.romInfo;
                    }
                }

                StringBuilder stringBuilder2 = stringBuilder1.append(romInfo).append("\nDevice Manufacturer: ")
                        .append(Build.MANUFACTURER).append("\nDevice Model       : ").append(Build.MODEL)
                        .append("\nAndroid Version    : ").append(Build.VERSION.RELEASE)
                        .append("\nAndroid SDK        : ").append(Build.VERSION.SDK_INT)
                        .append("\nApp VersionName    : ");
                String packageName = com.bumptech.glide.d_2.y().getPackageName();
                // versionName stays empty when the package name is blank or the package is not
                // found.
                if(!RomDetector.isBlank(packageName)) {
                    try {
                        PackageInfo packageInfo = com.bumptech.glide.d_2.y().getPackageManager()
                                .getPackageInfo(packageName, 0);
                        if(packageInfo != null) {
                            versionName = packageInfo.versionName;
                        }
                    }
                    catch(PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                StringBuilder stringBuilder3 = stringBuilder2.append(versionName).append("\nApp VersionCode    : ");
                String packageName1 = com.bumptech.glide.d_2.y().getPackageName();
                int versionCode;
                // A versionCode of -1 means the package name was blank, the package was not found,
                // or no info was returned.
                if(!RomDetector.isBlank(packageName1)) {
                    try {
                        PackageInfo packageInfo = com.bumptech.glide.d_2.y().getPackageManager()
                                .getPackageInfo(packageName1, 0);
                        if(packageInfo != null) {
                            versionCode = packageInfo.versionCode;
                        }
                        else {
                            versionCode = -1;
                        }
                    }
                    catch(PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionCode = -1;
                    }
                }
                else {
                    versionCode = -1;
                }

                // The header string s is appended again after the dump, so the report ends with
                // the same banner line. The map in second is printed under the header and the one
                // in third here.
                return stringBuilder3.append(versionCode).append("\n").append(this.dumpMap()).append(s).append("\n").toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // The first handler that accepts the item stops the loop. Iteration uses a snapshot, so
        // handlers can be added or removed meanwhile.
        for(k0_2 entry : (CopyOnWriteArrayList<k0_2>)this.second) {
            if(entry.a.o(menuItem)) {
                return true;
            }
        }

        return false;
    }

    public final void release2() {
        switch(this.kind) {
            case 2: {
                ((Surface)this.first).release();
                ((SurfaceTexture)this.second).release();
                return;
            }
            case 3: {
                EventConsumer consumer = (EventConsumer)this.first;
                Surface surface = (Surface)this.second;
                // Success sends event code 0 for the surface; onFailure sends code 1.
                consumer.dispatch(new SessionEvent(0, surface));
                return;
            }
            default: {
                ((CompleterHolder)this.first).set((SurfaceResult)this.second);
                return;
            }
        }
    }

    @Override
    public final Object construct() {
        Strings.fail(this.first);
        // throw null raises a NullPointerException, so construct never returns normally even if
        // Strings.fail returns.
        throw null;
    }

    public final void observe(Lifecycle.Event event) {
        // A pending runnable is run directly before being replaced, so an earlier event is
        // delivered before the new one. It is not removed from the handler's queue.
        PostRunnable observer = (PostRunnable)this.third;
        if(observer != null) {
            observer.run();
        }

        PostRunnable runnable = new PostRunnable((LifecycleRegistry)this.first, event);
        this.third = runnable;
        ((Handler)this.second).postAtFrontOfQueue(runnable);
    }

    public final void put(byte[] value) {
        ByteArrayPool pool = (ByteArrayPool)this.third;
        synchronized(pool) {
            Class key = value.getClass();
            ArrayPoolAdapter adapter = (ArrayPoolAdapter)pool.adapterFor(key);
            int v2 = adapter.sizeOf(value);
            int defaultCount = 1;
            int elementSize;
            switch(adapter.type) {
                // Adapter type 0 counts one byte per element and every other type four, so size is
                // in bytes, not elements.
                case 0:
                    elementSize = 1;
                    break;
                default:
                    elementSize = 4;
                    break;
            }

            int size = elementSize * v2;
            // Arrays whose byte size exceeds half the pool are dropped, not stored. With maxSize
            // 4096, an int array of 600 elements is 2400 bytes and is not pooled.
            boolean shouldPool = size <= pool.maxSize / 2;

            if(shouldPool) {
                ArrayRequest request0 = ((EventAdapter)pool.adapter).obtainRequest(v2, key);
                ((TaggedCallback)pool.storage).put(request0, value);

                Map v0 = pool.sizesFor(key);
                Integer v1 = (Integer)v0.get(request0.key);
                // Counts how many arrays of this exact length are held: the first one stores 1,
                // later ones add 1.
                v0.put(request0.key, v1 != null ? 1 + v1.intValue() : defaultCount);

                pool.currentSize += size;
                // Adds to currentSize before trimming, so an insert that overflows the pool evicts
                // older entries right away.
                pool.trimToSize(pool.maxSize);
            }
        }
    }

    public ReusableStream openStream(ContentResolver resolver, Uri uri) {
        ReusableStream s = null;
        try {
            s = new ReusableStream(resolver.openInputStream(uri));
            int max = 1024 * 1024 * 8;
            int available = s.available();
            // Same fallback as for cached files: an unknown size gets the 8 MiB mark limit.
            if(available <= 0) {
                available = max;
            }

            s.mark(available);
            ((ConcurrentHashMap)this.second).put(uri.toString(), s);
            ((HashSet)this.first).add(uri.toString());
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * The argument order does not match the fields: observer goes to third, stub to first, and
     * data to second.
     */
    public MultiHolder(Object observer, Object stub, Object data, int kind) {
        this.kind = kind;
        this.third = observer;
        this.first = stub;
        this.second = data;
    }

    /**
     * Fields follow the argument order; flags is not stored.
     */
    public MultiHolder(Object first, Object second, Object third, int kind, int flags) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiHolder(ClientApi clientApi, ClientSettings clientSettings) {
        this.kind = 16;
        this.third = "ClientTelemetry.API";
        this.first = clientApi;
        this.second = clientSettings;
    }

    public MultiHolder(Registrar registrar) {
        this.kind = 17;
        this.second = new HashMap();
        this.third = new HashMap();
        // Both maps are created before the null check, so a null registrar fails after they exist.
        DbUtil.checkNotNull(registrar);
        this.first = registrar;
    }

    public MultiHolder(int kind) {
        this.kind = kind;
        // Kind 5 instead holds a lock object, a LinkedHashMap of cameras and a HashSet.
        if(kind != 5) {
            this.first = new HashSet();
            this.second = new ConcurrentHashMap();
            this.third = new ByteArrayPool();
            return;
        }

        this.first = new Object();
        this.second = new LinkedHashMap();
        this.third = new HashSet();
    }

    @Override
    public final void onSuccess(Object object0) {
        // Every kind goes to release2, which chooses the work by kind itself; the result object is
        // ignored.
        switch(this.kind) {
            case 2: {
                this.release2();
                return;
            }
            case 3: {
                this.release2();
                return;
            }
            default: {
                this.release2();
                return;
            }
        }
    }

    public MultiHolder(RoomDatabase roomDatabase) {
        this.kind = 11;
        this.first = roomDatabase;
        this.second = new ReadOperation(this, roomDatabase, 6);
        this.third = new WriteOperation(this, roomDatabase, 2);
    }

    /**
     * first is left null, and toString for kind 7 handles that.
     */
    public MultiHolder(Node node, Node node1) {
        this.kind = 7;
        this.third = node;
        this.second = node1;
    }

    public MultiHolder(Runnable initialRunnable) {
        this.kind = 8;
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
        this.first = initialRunnable;
    }

    public MultiHolder(ArrayPoolHolder resPool, DataSource source, List filters) {
        this.kind = 13;
        Preconditions.checkNotNull(resPool);
        this.second = resPool;
        Preconditions.checkNotNull(filters);
        this.third = filters;
        // The m_2 wrapper's b field is read as the BufferedStream by decodeBitmap, rewind,
        // getOrientation and getImageType.
        this.first = new com.bumptech.glide.load.data.m_2(source, resPool);
    }

    public MultiHolder(String name, int kind) {
        this.kind = kind;
        // Kind 15 sets only first, to a Format labelled with the name; second and third stay null
        // until onPrepare.
        if(kind != 15) {
            this.second = new LinkedHashMap();
            this.third = new LinkedHashMap();
            this.first = name;
            return;
        }

        FormatBuilder builder = new FormatBuilder();
        builder.label = name;
        this.first = new Format(builder);
    }

    /**
     * Kind 20 is the form setMediaPath expects: the host, the pending media by id, and the list
     * sent to the host.
     */
    public MultiHolder(PreviewHost host, ConcurrentHashMap mediaMap, ArrayList oldList) {
        this.kind = 20;
        this.third = host;
        this.second = mediaMap;
        this.first = oldList;
    }
}
