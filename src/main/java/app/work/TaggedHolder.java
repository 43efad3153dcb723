/*
 * Packs many unrelated roles into one class: an int kind plus two untyped slots, payload and
 * target, filled by whichever constructor ran. Each method casts the slots to the types its own
 * role expects. The roles include a lock-guarded map from GenerationalId to RunToken, a song map
 * with a shuffled play list, view layout setters, a bitmap pool strategy, a file with a .bak
 * backup, camera manager wrappers, capture queue callbacks and a stream seeker over a ByteCursor.
 * A method works only on an instance whose constructor stored the types it casts to; otherwise a
 * cast or dereference throws.
 */
package app.work;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.q0_2;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.SongInfo;

import core.DrawableResource;
import core.ListenerSet;

import playback.RendererListener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import bitmaps.ReadFailure;

import tokens.RunToken;

import camera.AvailabilityWrapper;
import camera.CallbackRegistry;

import capture.CaptureErrors;
import capture.CapturedImage;
import capture.ClosableImage;
import capture.RequestQueue;

import datasource.DataSourceException;

import timing.ClockReference;

public class TaggedHolder implements futures.ResultCallback, imaging.BufferReader, pool.PoolStrategy, imaging.ResourceWriter, format.ValueFormatter, seek.PositionSeeker, events.Subscription, com.google.gson.internal.ObjectConstructor {
	// selects which of the roles below this instance plays
	public int kind;
	public final Object payload;
	public Object target;

	/**
	 * Writes the low 32 bits of j as four bytes, most significant first, and drops higher bits.
	 * For example, j = 0x100000102 writes 00 00 01 02.
	 */
	public static void writeIntBE(DataOutputStream stream, long j) throws IOException {
		stream.writeByte((int) (j >>> 24) & 255);
		stream.writeByte(((int) (j >>> 16)) & 255);
		stream.writeByte(((int) (j >>> 8)) & 255);
		stream.writeByte((int) (j & 255));
	}

	/**
	 * createKey and createKeyFor both go through here, so keys built from explicit sizes and keys
	 * built from a bitmap's own size share one format.
	 */
	public static String formatBitmapInfo(int width, int height, Bitmap.Config config) {
		return text.StringHelpers.build("[", width, "x", height, "], ").append(config).toString();
	}

	/**
	 * Kind 16: payload holds the Handler that postNotification posts to, and target holds the
	 * listener.
	 */
	public TaggedHolder(Handler handler, RendererListener listener) {
		this.kind = 16;
		payload = handler;
		target = listener;
	}

	/**
	 * Locks on payload, the same monitor that containsEntry, getOrCreateEntry and
	 * removeByWorkSpecId use, so every access to the target map is serialised. Returns the removed
	 * token, or null if id was absent.
	 */
	public final RunToken removeEntry(GenerationalId id) {
		checks.Guards.notNullParam(id, "id");
		synchronized (payload) {
			return (RunToken) ((Map) target).remove(id);
		}
	}

	public TaggedHolder(media.TimeAdjuster source, int variant) {
		this(source);
		this.kind = 17;
	}

	/**
	 * Used with the kind 29 song map. An empty id returns null without touching the map; otherwise
	 * the stored SongInfo is returned, or null when the id is absent.
	 */
	public final SongInfo getSongInfo(String songId) {
		checks.Guards.notNullParam(songId, "songId");
		boolean empty = songId.length() == 0;
		SongInfo songInfo = null;
		if (empty) {
			return null;
		}
		Object cached = ((LinkedHashMap) payload).get(songId);
		if (cached == null) {
			cached = songInfo;
		}
		return (SongInfo) cached;
	}

	/**
	 * Rounds to the nearest pixel (12.5f becomes 13) and hands the same params object back to the
	 * view through setLayoutParams so the new size is applied.
	 */
	public final void setHeight(float value) {
		Object layoutParams = this.payload;
		((ViewGroup.MarginLayoutParams) layoutParams).height = Math.round(value);
		((View) this.target).setLayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
	}

	/**
	 * The value goes through String.valueOf, so a null value is recorded as "null". Entries stay
	 * in insertion order for the kind 21 toString.
	 */
	public final void addParam(Object value, final String name) {
		final String parameter = strings.StringOps.concat(name, "=", String.valueOf(value));
		((List) payload).add(parameter);
	}

	/**
	 * Copies the values in the LinkedHashMap's insertion order into a new list, so callers can
	 * change the result without affecting the map.
	 */
	public final ArrayList getSongList() {
		ArrayList songList = new ArrayList();
		final LinkedHashMap songInfoMap = (LinkedHashMap) payload;
		for (Object entry : ((Map) songInfoMap).entrySet()) {
			songList.add(((Map.Entry) entry).getValue());
		}
		return songList;
	}

	/**
	 * The getClass call throws NullPointerException for a null view before payload is set.
	 */
	public TaggedHolder(TextView textView) {
		this.kind = 1;
		textView.getClass();
		this.payload = textView;
	}

	public final boolean containsEntry(GenerationalId id) {
		synchronized (payload) {
			return ((Map) target).containsKey(id);
		}
	}

	/**
	 * Rebuilds the target play list from the current song map and then shuffles it. Clearing first
	 * keeps songs from an earlier call from being added twice.
	 */
	public final void reshuffleList() {
		if (!((List) target).isEmpty()) {
			((List) target).clear();
		}
		((List) target).addAll(TaggedHolder.this.getSongList());
		Collections.shuffle((List) target);
	}

	/**
	 * The lookup and the insert happen under one lock, so two threads asking for the same id
	 * receive the same RunToken rather than two.
	 */
	public final RunToken getOrCreateEntry(GenerationalId id) {
		synchronized (payload) {
			Map map = (Map) target;
			Object value;
			if ((value = map.get(id)) == null) {
				value = new RunToken(id);
				map.put(id, value);
			}
			return (RunToken) value;
		}
	}

	/**
	 * Kind 7 keeps the database and an identity-based set, whose elements match by reference
	 * rather than equals. Any other kind stores a PopupConfig built with variant 3 in target.
	 */
	public TaggedHolder(androidx.room.RoomDatabase database, int kind) {
		this.kind = kind;
		if (kind != 7) {
			this.payload = database;
			this.target = new PopupConfig(this, database, 3);
		} else {
			checks.Guards.notNullParam(database, "database");
			this.payload = database;
			Set newSet = Collections.newSetFromMap(new IdentityHashMap());
			checks.Guards.notNullValue(newSet, "newSetFromMap(IdentityHashMap())");
			this.target = newSet;
		}
	}

	/**
	 * The wrapper for callback is removed from the registry under the map lock and then marked
	 * disabled under its own lock, before the platform unregister call.
	 */
	public void unregisterCallback(compat.AvailabilityCallback callback) {
		AvailabilityWrapper wrapper;
		if (callback != null) {
			CallbackRegistry registry = (CallbackRegistry) this.target;
			synchronized (registry.callbacks) {
				wrapper = (AvailabilityWrapper) registry.callbacks.remove(callback);
			}
		} else {
			wrapper = null;
		}
		if (wrapper != null) {
			synchronized (wrapper.lock) {
				wrapper.disabled = true;
			}
		}
		((CameraManager) this.payload).unregisterAvailabilityCallback(wrapper);
	}

	/**
	 * Takes a key object from the payload KeyPool, sets width, height and config on it, and looks
	 * up a matching bitmap in the target map.
	 */
	@Override
	public final Bitmap getBitmap2(int width, int height, Bitmap.Config config) {
		pool.BitmapKey key = (pool.BitmapKey) ((pool.KeyPool) this.payload).obtain();
		key.width = width;
		key.height = height;
		key.config = config;
		return (Bitmap) ((PopupBuilderHolder) this.target).get(key);
	}

	/**
	 * Keys a stored bitmap by its own width, height and config, the same three fields getBitmap2
	 * sets on its lookup key.
	 */
	@Override
	public final void putBitmap(Bitmap bitmap) {
		keys.KeyCache keyCache = (pool.KeyPool) this.payload;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap.Config config = bitmap.getConfig();
		pool.BitmapKey key = (pool.BitmapKey) keyCache.obtain();
		key.width = width;
		key.height = height;
		key.config = config;
		((PopupBuilderHolder) this.target).put(key, bitmap);
	}

	@Override
	public final String createKey(int i, int i2, Bitmap.Config config) {
		return formatBitmapInfo(i, i2, config);
	}

	/**
	 * The same payload buffer serves every call, so it is passed to BufferUtils.reset in finally
	 * whether parsing returns or throws.
	 */
	@Override
	public final int decodeFromBuffer(imaging.HeaderParser parser) throws IOException {
		Object payload = this.payload;
		try {
			return parser.parse((ByteBuffer) payload, (pool.BufferPool) this.target);
		} finally {
			buffers.BufferUtils.reset((ByteBuffer) payload);
		}
	}

	/**
	 * Kind 8 gets a lock object and a GenerationalId map. Kind 18 gets an in-memory stream with a
	 * 512-byte initial capacity, wrapped in a DataOutputStream. Kind 29 gets the song map and play
	 * list, and kind 11 the key pool and bitmap map. Every other value gets a MutableLiveData and
	 * a HashMap.
	 */
	public TaggedHolder(int i) {
		this.kind = i;
		switch (i) {
			case 8:
				this.payload = new Object();
				this.target = new LinkedHashMap();
				break;
			case 18:
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
				this.payload = byteArrayOutputStream;
				this.target = new DataOutputStream(byteArrayOutputStream);
				break;
			case 29:
				LinkedHashMap MAP = new LinkedHashMap();
				this.payload = MAP;
				this.target = new ArrayList();
				break;
			case 11:
				this.payload = new pool.KeyPool(0);
				this.target = new PopupBuilderHolder(11);
				break;
			default:
				this.payload = new MutableLiveData();
				this.target = new HashMap();
		}
	}

	/**
	 * Peeks a window of bytes without consuming input and walks it pack by pack, turning each
	 * clock reference into a time through the payload TimeAdjuster. It stops at the first time
	 * past targetTimestamp, at a time close enough before it, or when the window runs out.
	 */
	@Override
	public final q0_2 findSyncPosition(seek.StreamInput input, final long targetTimestamp) throws EOFException, InterruptedIOException, ReadFailure, DataSourceException, decoding.ParseFailure {
		final long startPosition = input.getPosition();
		// The window is the smaller of 20000 bytes and what remains. For example, a length of
		// 150000 read from position 140000 gives 10000.
		int length = (int) Math.min(20000L, input.getLength() - startPosition);
		((media.ByteCursor) this.target).resize(length);
		input.peek(0, length, ((media.ByteCursor) this.target).data);
		media.ByteCursor cursor = (media.ByteCursor) this.target;
		int lastPackEnd = -1;
		int lastScrPosition = -1;
		// This value marks that no clock reference has been seen yet, and the same value from
		// ClockReference.read is not treated as a time.
		long lastScrTime = -9223372036854775807L;
		while (true) {
			int limit = cursor.limit;
			int position = cursor.position;
			// When fewer than 4 bytes remain, the scan ends. If a reference was seen, the result
			// carries its time, the end of the last fully walked pack and -2; otherwise q0_2.e is
			// returned.
			if (limit - position < 4) {
				return lastScrTime != -9223372036854775807L ? new q0_2(lastScrTime, startPosition + lastPackEnd, -2) : q0_2.e;
			}
			// A word other than 442 at the current position does not start a pack, so the scan
			// moves on by one byte and tries again.
			if (bytes.ByteReader.readInt(position, cursor.data) != 442) {
				cursor.skip(1);
				continue;
			}
			cursor.skip(4);
			long scr = ClockReference.read(cursor);
			if (scr != -9223372036854775807L) {
				long scrTime = ((media.TimeAdjuster) this.payload).adjust(scr);
				// If the first usable reference is already past the target, its time is returned
				// with startPosition and -1. Otherwise the position of the previous reference is
				// returned.
				if (scrTime > targetTimestamp) {
					return lastScrTime == -9223372036854775807L ? new q0_2(scrTime, startPosition, -1) : q0_2.b(startPosition + lastScrPosition);
				}
				// A time less than 100000 units before the target counts as close enough. For
				// example, with a target of 500000 and scrTime 450000, 550000 exceeds the target,
				// so the current position is returned.
				if (100000L + scrTime > targetTimestamp) {
					return q0_2.b(startPosition + cursor.position);
				}
				lastScrPosition = cursor.position;
				lastScrTime = scrTime;
			}
			int packEnd = cursor.limit;
			skipPack: {
				// With fewer than 10 bytes left, the header cannot be stepped over, so the cursor
				// jumps to the limit. Otherwise, after 9 more bytes, the low three bits of the
				// next byte give a stuffing length from 0 to 7.
				if (packEnd - cursor.position < 10) {
					cursor.moveTo(packEnd);
				} else {
					cursor.skip(9);
					int stuffingLength = cursor.readByte() & 7;
					if (cursor.limit - cursor.position < stuffingLength) {
						cursor.moveTo(packEnd);
					} else {
						cursor.skip(stuffingLength);
						int headerLimit = cursor.limit;
						int headerPosition = cursor.position;
						if (headerLimit - headerPosition >= 4) {
							// An optional block starting with 443 is skipped by the length read
							// after it. A length running past the data ends the pack at the limit.
							if (bytes.ByteReader.readInt(headerPosition, cursor.data) == 443) {
								cursor.skip(4);
								int headerLength = cursor.readShort();
								if (cursor.limit - cursor.position < headerLength) {
									cursor.moveTo(packEnd);
									break skipPack;
								}
								cursor.skip(headerLength);
							}
							while (true) {
								int packetLimit = cursor.limit;
								int packetPosition = cursor.position;
								if (packetLimit - packetPosition < 4) {
									break;
								}
								int startCode = bytes.ByteReader.readInt(packetPosition, cursor.data);
								// The packet walk stops at a 442 or 441 word, or at any word whose
								// top three bytes are not 00 00 01, and that spot becomes the pack
								// end.
								if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
									break;
								}
								cursor.skip(4);
								if (cursor.limit - cursor.position < 2) {
									cursor.moveTo(packEnd);
									break;
								}
								int packetLength = cursor.readShort();
								// The jump is clamped to the limit, so a truncated last packet
								// ends at the end of the data.
								cursor.moveTo(Math.min(cursor.limit, cursor.position + packetLength));
							}
						} else {
							cursor.moveTo(packEnd);
						}
					}
				}
			}
			// The last pack end is kept for the result returned when the data runs out.
			lastPackEnd = cursor.position;
		}
	}

	@Override
	public final int getBitmapSize(Bitmap bitmap) {
		return buffers.BitmapSizes.sizeOf(bitmap);
	}

	@Override
	public final Bitmap removeLast() {
		return (Bitmap) ((PopupBuilderHolder) this.target).removeLast();
	}

	/**
	 * The source argument is not read. The listener in payload is taken out of the target set's
	 * listeners.
	 */
	@Override
	public final void removeListener(events.Source source) {
		((ListenerSet) this.target).listeners.remove((events.Listener) this.payload);
	}

	/**
	 * Kind 14 asks the payload label source for the text. Every other kind pads single digits to
	 * two characters, so 7 becomes "07" and 12 stays "12".
	 */
	@Override
	public final String formatValue(Object obj) {
		switch (this.kind) {
			case 14:
				return ((picker.LabelSource) this.payload).labelFor((Integer) obj);
			default:
				picker.TextFormatter formatter = (picker.TextFormatter) this.payload;
				int intValue = ((Integer) obj).intValue();
				((dateview.PickerDefaults) formatter).getClass();
				return (intValue < 10 ? new StringBuilder("0") : new StringBuilder("")).append(intValue).toString();
		}
	}

	@Override
	public final int getEncodeStrategy(imaging.Settings settings) {
		return ((imaging.ResourceWriter) this.target).getEncodeStrategy(settings);
	}

	/**
	 * The resource must hold a BitmapDrawable. Its bitmap is wrapped together with the payload
	 * bitmap cache, and encoding goes to the target writer.
	 */
	@Override
	public final boolean encodeResource(Object obj, File file, imaging.Settings settings) {
		return ((imaging.ResourceWriter) this.target).encodeResource(new bitmaps.BitmapHolder(((BitmapDrawable) ((DrawableResource) obj).get()).getBitmap(), (pool.BitmapCache) this.payload), file, settings);
	}

	@Override
	public final String createKeyFor(Bitmap bitmap) {
		return formatBitmapInfo(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
	}

	@Override
	public final void writePadding() {
		media.ByteCursor cursor = (media.ByteCursor) this.target;
		byte[] empty = media.Bytes.EMPTY;
		cursor.load(empty.length, empty);
	}

	public final void postNotification(stats.Counters counters) {
		// takes the counters' lock once so their latest values are visible before posting
		synchronized (counters) {
		}
		Handler handlerLocal = (Handler) payload;
		// A kind 16 instance built with a null handler posts nothing here.
		if (handlerLocal != null) {
			handlerLocal.post(new dispatch.CounterTask(this, counters, 0));
		}
	}

	/**
	 * Kind 3 does nothing on success. Otherwise, under the queue lock, the image is wrapped,
	 * attached to the queue, counted in pendingCount and delivered. The current request and future
	 * are then cleared, so processNext sees no request in progress.
	 */
	@Override
	public final void onSuccess(Object obj) {
		switch (this.kind) {
			case 3:
				return;
			default:
				CapturedImage image = (CapturedImage) obj;
				synchronized (((RequestQueue) this.target).lock) {
					image.getClass();
					ClosableImage closableImage = new ClosableImage(image);
					closableImage.attach((RequestQueue) this.target);
					((RequestQueue) this.target).pendingCount++;
					((capture.CaptureRequest) this.payload).deliver(closableImage);
					((RequestQueue) this.target).currentRequest = null;
					((RequestQueue) this.target).currentFuture = null;
					((RequestQueue) this.target).processNext();
				}
		}
	}

	/**
	 * Turns the platform's checked CameraAccessException into CameraAccessFailure through its from
	 * factory.
	 */
	public CameraCharacteristics getCharacteristics(String cameraId) throws camera.CameraAccessFailure {
		try {
			return ((CameraManager) payload).getCameraCharacteristics(cameraId);
		} catch (CameraAccessException cameraAccessException) {
			throw camera.CameraAccessFailure.from(cameraAccessException);
		}
	}

	/**
	 * Kind 3 closes the image held in payload. Otherwise a cancellation is not reported to the
	 * request, while other errors are passed on with a code from CaptureErrors.codeFor. The queue
	 * slot is then cleared and advanced just as on success.
	 */
	@Override
	public final void onFailure(Throwable th) {
		switch (this.kind) {
			case 3:
				((ClosableImage) this.payload).close();
				return;
			default:
				synchronized (((RequestQueue) this.target).lock) {
					if (!(th instanceof CancellationException)) {
						((capture.CaptureRequest) this.payload).fail(CaptureErrors.codeFor(th), th.getMessage(), th);
					}
					((RequestQueue) this.target).currentRequest = null;
					((RequestQueue) this.target).currentFuture = null;
					((RequestQueue) this.target).processNext();
				}
		}
	}

	/**
	 * Kind 21 prints the target's simple class name followed by the collected params, for example
	 * Foo{a=1, b=2}, with no separator after the last entry.
	 */
	@Override
	public final String toString() {
		switch (this.kind) {
			case 11:
				return "AttributeStrategy:\n  " + (PopupBuilderHolder) this.target;
			case 21: {
				StringBuilder builder = new StringBuilder(100);
				builder.append(this.target.getClass().getSimpleName());
				builder.append('{');
				List params = (List) this.payload;
				int size = params.size();
				for (int i = 0; i < size; i++) {
					builder.append((String) params.get(i));
					if (i < size - 1) {
						builder.append(", ");
					}
				}
				return builder.append('}').toString();
			}
			default:
				return super.toString();
		}
	}

	public TaggedHolder(Object obj, int i, Object obj2) {
		this.kind = i;
		this.target = obj;
		this.payload = obj2;
	}

	/**
	 * Kind 23 allocates an instance of the payload class without running a constructor and wraps
	 * any failure in a RuntimeException that names the class. Other kinds throw an exception made
	 * from payload, which must be a String there.
	 */
	@Override
	public final Object construct() {
		switch (this.kind) {
			case 23:
				try {
					return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance((Class) this.payload);
				} catch (Exception e2) {
					throw new RuntimeException("Unable to create instance of " + ((Class) this.payload) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e2);
				}
			default:
				throw new com.google.gson.n_2((String) payload);
		}
	}

	/**
	 * A leftover backup is treated as the good copy: the base file is deleted and the backup
	 * renamed over it before the base is opened.
	 */
	public final FileInputStream openRead() throws FileNotFoundException {
		boolean backupExists = ((File) target).exists();
		if (backupExists) {
			File baseFile = (File) payload;
			baseFile.delete();
			((File) target).renameTo(baseFile);
		}
		return new FileInputStream((File) payload);
	}

	/**
	 * Unlike the (Object, int, Object) constructor, this one stores the first argument in payload
	 * and the second in target.
	 */
	public TaggedHolder(Object obj, Object obj2, int i) {
		this.kind = i;
		this.payload = obj;
		this.target = obj2;
	}

	/**
	 * Kind 21 requires a non-null target and starts an empty parameter list for addParam.
	 */
	public TaggedHolder(Object target) {
		this.kind = 21;
		util.Helpers.checkNotNull(target);
		this.target = target;
		this.payload = new ArrayList();
	}

	public TaggedHolder(media.TimeAdjuster timeAdjuster) {
		this.kind = 17;
		this.payload = timeAdjuster;
		this.target = new media.ByteCursor();
	}

	/**
	 * Spreads the two values over positions 0 and 1. The three-value form uses 0, 0.5 and 1.
	 */
	public TaggedHolder(int i, int i2) {
		this.kind = 6;
		this.payload = new int[]{i, i2};
		this.target = new float[]{0.0f, 1.0f};
	}

	public TaggedHolder(int i, int i2, int i3) {
		this.kind = 6;
		this.payload = new int[]{i, i2, i3};
		this.target = new float[]{0.0f, 0.5f, 1.0f};
	}

	/**
	 * The lists are read pairwise by index, so the second list needs at least as many entries as
	 * the first, or get throws IndexOutOfBoundsException.
	 */
	public TaggedHolder(ArrayList arrayList, ArrayList arrayList2) {
		this.kind = 6;
		int size = arrayList.size();
		this.payload = new int[size];
		this.target = new float[size];
		for (int i = 0; i < size; i++) {
			((int[]) this.payload)[i] = ((Integer) arrayList.get(i)).intValue();
			((float[]) this.target)[i] = ((Float) arrayList2.get(i)).floatValue();
		}
	}

	/**
	 * Kind 28 shares one params object with the setters below. Its gravity changes only when the
	 * params are LinearLayout params.
	 */
	public TaggedHolder(FrameLayout frameLayout) {
		kind = 28;
		this.target = frameLayout;
		this.payload = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
		if (payload instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) payload).gravity = 8388611;
		}
	}

	/**
	 * The backup path is the base path with ".bak" appended, so data.json pairs with
	 * data.json.bak.
	 */
	public TaggedHolder(File file) {
		this.kind = 19;
		this.payload = file;
		this.target = new File(String.valueOf(file.getPath()).concat(".bak"));
	}

	public TaggedHolder(ranges.Bound lower, ranges.Bound upper) {
		this.kind = 22;
		com.bumptech.glide.d_2.g(lower.value <= upper.value);
		this.payload = lower;
		this.target = upper;
	}

	public TaggedHolder(PopupBuilder builder) {
		kind = 27;
		this.target = builder;
		payload = new dateview.PickerOptions();
		dateview.PickerDefaults.getInstance().applyTo((dateview.PickerOptions) this.payload);
		((dateview.PickerOptions) this.payload).mode = 1;
		((dateview.PickerOptions) this.payload).style = ((dateview.PickerOptions) this.payload).style;
	}

	/**
	 * An existing wrapper for the same callback is reused, so registering twice hands the platform
	 * the same object and unregisterCallback can find it by callback. The platform call runs
	 * outside the registry lock.
	 */
	public void registerCallback(util.CallbackExecutor executor, compat.AvailabilityCallback callback) {
		CallbackRegistry registry = (CallbackRegistry) this.target;
		AvailabilityWrapper wrapper;
		synchronized (registry.callbacks) {
			wrapper = (AvailabilityWrapper) registry.callbacks.get(callback);
			if (wrapper == null) {
				wrapper = new AvailabilityWrapper(executor, callback);
				registry.callbacks.put(callback, wrapper);
			}
		}
		((CameraManager) this.payload).registerAvailabilityCallback(wrapper, registry.handler);
	}

	/**
	 * Matching entries from every generation are collected first and removed afterwards, because
	 * removing while iterating the entry set would throw ConcurrentModificationException. The
	 * removed tokens come back in map order.
	 */
	public final List removeByWorkSpecId(String workSpecId) {
		checks.Guards.notNullParam(workSpecId, "workSpecId");
		List list;
		synchronized (this.payload) {
			Map map = (Map) this.target;
			LinkedHashMap linkedHashMap = new LinkedHashMap();
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				if (checks.Guards.equal(((GenerationalId) entry.getKey()).workSpecId, workSpecId)) {
					linkedHashMap.put(entry.getKey(), entry.getValue());
				}
			}
			for (Object obj : linkedHashMap.keySet()) {
				((Map) this.target).remove((GenerationalId) obj);
			}
			list = collections.ListUtils.toList(linkedHashMap.values());
		}
		return list;
	}

	public final void setLeftMargin(int i) {
		((ViewGroup.MarginLayoutParams) this.payload).leftMargin = i;
		((View) this.target).setLayoutParams((ViewGroup.MarginLayoutParams) this.payload);
	}

	public final void setTopMargin(int i) {
		((ViewGroup.MarginLayoutParams) this.payload).topMargin = i;
		((View) this.target).setLayoutParams((ViewGroup.MarginLayoutParams) this.payload);
	}

	/**
	 * Rounds like setHeight, so 99.4f gives a width of 99.
	 */
	public final void setWidth(float f) {
		((ViewGroup.MarginLayoutParams) this.payload).width = Math.round(f);
		((View) this.target).setLayoutParams((ViewGroup.MarginLayoutParams) this.payload);
	}

	/**
	 * If both the base and the backup exist, the backup is kept and the base deleted. If only the
	 * base exists, it is renamed to the backup, and a failed rename is only logged.
	 */
	public final media.FileOutput startWrite() throws IOException {
		File baseFile = (File) payload;
		if (baseFile.exists()) {
			if (((File) target).exists()) {
				baseFile.delete();
			} else if (!baseFile.renameTo((File) target)) {
				String valueOf = String.valueOf(baseFile);
				String valueOf2 = String.valueOf((File) target);
				Log.w("AtomicFile", new StringBuilder(valueOf.length() + 37 + valueOf2.length()).append("Couldn't rename file ").append(valueOf).append(" to backup file ").append(valueOf2).toString());
			}
		}
		// If opening fails, the parent directories are created and the open is tried once more. A
		// null parent, a failed mkdirs or a second failure becomes an IOException.
		try {
			return new media.FileOutput((File) payload);
		} catch (FileNotFoundException e) {
			File parentFile = baseFile.getParentFile();
			if (parentFile == null || !parentFile.mkdirs()) {
				String valueOf3 = String.valueOf(baseFile);
				throw new IOException(new StringBuilder(valueOf3.length() + 16).append("Couldn't create ").append(valueOf3).toString(), e);
			}
			try {
				return new media.FileOutput((File) payload);
			} catch (FileNotFoundException e2) {
				String valueOf4 = String.valueOf(baseFile);
				throw new IOException(new StringBuilder(valueOf4.length() + 16).append("Couldn't create ").append(valueOf4).toString(), e2);
			}
		}
	}

	/**
	 * Without a pool in target, a new array of length i is allocated; otherwise the pool is asked
	 * for a byte array of size i.
	 */
	public final byte[] allocateBuffer(int i) {
		Object obj = this.target;
		return (pool.BufferPool) obj == null ? new byte[i] : (byte[]) ((pool.BufferPool) obj).acquire(i, byte[].class);
	}

	/**
	 * Kind 2 takes the CameraManager from the context's system services and keeps the registry,
	 * whose handler the camera calls use.
	 */
	public TaggedHolder(Context context, CallbackRegistry registry) {
		kind = 2;
		payload = (CameraManager) context.getSystemService("camera");
		target = registry;
	}

	/**
	 * A null executor or callback fails early through getClass. The callback is wrapped with the
	 * executor, and access errors become CameraAccessFailure.
	 */
	public void openCamera2(String str, util.CallbackExecutor executor, CameraDevice.StateCallback stateCallback) throws camera.CameraAccessFailure {
		executor.getClass();
		stateCallback.getClass();
		camera.StateCallbackWrapper wrapper = new camera.StateCallbackWrapper(executor, stateCallback);
		CallbackRegistry registry = (CallbackRegistry) this.target;
		try {
			((CameraManager) this.payload).openCamera(str, wrapper, registry.handler);
		} catch (CameraAccessException e) {
			throw new camera.CameraAccessFailure(e);
		}
	}
}
