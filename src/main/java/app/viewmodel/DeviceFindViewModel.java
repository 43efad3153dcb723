/*
 * Backs the device-finding screen. It turns stored device coordinates into map markers and exposes
 * location and compass LiveData that its DeviceFindCallback fills. It also starts or stops a ring
 * on the current device. Ringing takes one of two routes depending on the current device type:
 * REAL_1_PRO plays a local MediaPlayer at maximum music volume and reports the state to the
 * ActionRouter held in holder, while every other type sends a search command through the RCSP
 * controller. Clearing removes the listener from the shared location manager and stops location
 * updates.
 */
package app.viewmodel;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.DeviceFindInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DeviceMarker;

import java.util.HashMap;
import java.util.Iterator;

import app.account.store.DeviceManager;
import app.account.store.LocationHolder;
import app.account.store.SharedLocationManager;
import app.account.store.MediaPlayHolder;
import app.account.store.MediaPlayManager;
import app.device.ui.EventAdapter;
import app.scheduler.ActionRouter;
import bluetooth.device.RingCallback;
import views.ViewFinder;
import common.TaskWrapper;
import device.DeviceType;
import options.KeyDeviceSide;
import options.RingState;
import runtime.Guards;

public final class DeviceFindViewModel extends ViewModel {

    public MutableLiveData stateLiveData;

    public MutableLiveData locationLiveData;

    public MutableLiveData directionLiveData;
    public final MutableLiveData<DeviceInfo> selectedDevice = new MutableLiveData<>();

    @Override
    public final void onCleared() {
        SharedLocationManager locationManager = LocationHolder.locationManager;
        locationManager.listeners.remove(listener); // 移除自己的定位监听
        locationManager.stopLocation();
    }

    /**
     * Returns null for a null device or one whose coordinates cannot be parsed, so callers must
     * skip nulls. Otherwise it copies the name, image id and MAC onto a new marker.
     */
    public static DeviceMarker toDeviceMarker(DeviceInfo deviceInfo) {
            if (deviceInfo == null) {
                return null;
            }

            DeviceMarker marker = new DeviceMarker();
            Pair<Double, Double> simulatedLatLng = parseLocation(deviceInfo);
            if (simulatedLatLng == null) return null;
            marker.setDeviceName(deviceInfo.getDeviceName());
            marker.setLatitude(simulatedLatLng.first);
            marker.setLongitude(simulatedLatLng.second);
            marker.setImageResId(deviceInfo.getImageResId());
            marker.setMac(deviceInfo.getMac());
            return marker;
    }

    /**
     * Parses the stored latitude and longitude strings and returns null if either is empty
     * according to ViewFinder.isEmpty. Example: latitude "31.2" and longitude "121.5" give the
     * pair (31.2, 121.5), latitude first. A non-numeric string makes parseDouble throw
     * NumberFormatException.
     */
    public static Pair<Double, Double> parseLocation(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return null;
        }
        String latitudeStr = deviceInfo.getLatitude();

        if (!ViewFinder.isEmpty(deviceInfo.getLongitude()) && !ViewFinder.isEmpty(latitudeStr)) {

                // 返回 latitude 和 longitude 的对
                return new Pair<>(Double.parseDouble(latitudeStr), Double.parseDouble(deviceInfo.getLongitude()));


        }

        return null; // 默认返回null，表示解析失败
    }

 /**
  * Returns an empty string when no device is selected, otherwise the location text the selected
  * device carries.
  */
 public final String getDeviceLocation(){
        DeviceInfo deviceInfo  =  selectedDevice.getValue();
    return deviceInfo == null ? "" : deviceInfo.getLocation();
 }

        /**
         * Created together with the view model, so onCleared can remove this same instance from
         * the location manager's listeners.
         */
        public final DeviceFindCallback listener = new DeviceFindCallback(this);

        /**
         * Its target is read as an ActionRouter on the local ring path and handed to RingCallback
         * on the RCSP path. While the target is null, the local path reports nothing.
         */
        public final TaskWrapper holder = new TaskWrapper(15);



    /**
     * 获取定位信息 LiveData
     */
    public final MutableLiveData getLocationLiveData() {
        // Created lazily; until a screen calls this getter, DeviceFindCallback skips location
        // posts.
        if (locationLiveData == null) {
            locationLiveData = new MutableLiveData<>();
        }
        return locationLiveData;
    }


    /**
     * 获取指南针信息 LiveData
     */
    public final MutableLiveData getDirectionLiveData() {
        // Created lazily; until a screen calls this getter, compass headings are not posted.
        if (directionLiveData == null) {
            directionLiveData = new MutableLiveData<>();
        }
        return directionLiveData;
    }


    /**
     * Does nothing when there is no current device type. RINGING starts the ring and any other
     * state stops it.
     */
    public final void ringDevice(RingState ringState) {
        KeyDeviceSide deviceSide = KeyDeviceSide.LEFT;

        // Used on both paths: the local path calls checkDispatch on it after starting or stopping,
        // and the RCSP path passes it to RingCallback.
        EventAdapter ringEvents = new EventAdapter(6, this);

        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceType deviceType = DeviceManager.INSTANCE.getCurrentDeviceType();
        if (deviceType != null) {
            if(deviceType == DeviceType.REAL_1_PRO){
                if(ringState == RingState.RINGING){
                    MediaPlayManager playManager = MediaPlayHolder.mediaPlayManager;
                    try {
                        MediaPlayer player = playManager.mediaPlayer;
                        if (player != null && player.isPlaying()) {
                            // A ring already playing starts again from the beginning.
                            playManager.mediaPlayer.stop();
                            // After stop, a MediaPlayer must be prepared again before start can
                            // succeed.
                            playManager.mediaPlayer.prepare();
                        }
                        MediaPlayer currentPlayer = playManager.mediaPlayer;
                        if (currentPlayer != null) {
                            // Audio focus is requested only when a focus request has been built.
                            if (playManager.focusRequest != null) {
                                playManager.audioManager.requestAudioFocus(playManager.focusRequest);
                            }
                            currentPlayer.start();
                            Iterator iterator = playManager.pending.iterator();
                            if (iterator.hasNext()) {
                                Guards.reject(iterator.next());
                                throw null;
                            }
                        }
                        // 响铃时临时调到最大音量，并记下原音量
                        int streamMaxVolume = playManager.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // The saved volume is recorded before the stream is raised, so the stop
                        // path can put it back; a ring already raised keeps the one saved first.
                        if (!playManager.volumeChanged) {
                            playManager.originalVolume = playManager.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                        // Flags 0 raises the volume without showing the system UI or playing a
                        // sound.
                        playManager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
                        playManager.volumeChanged = true;
                    } catch (Exception e) {
                        // Failures such as an IllegalStateException or IOException from prepare
                        // are printed, and the method still goes on to checkDispatch and the state
                        // report.
                        e.printStackTrace();
                    }
                }else{
                    MediaPlayManager playManager = MediaPlayHolder.mediaPlayManager;
                    if (playManager.mediaPlayer != null) {
                        // 恢复响铃前的音量
                        int savedVolume = playManager.originalVolume;
                        // Restoring is skipped when originalVolume is -1 or when no raise has been
                        // recorded.
                        if (savedVolume != -1 && playManager.volumeChanged) {
                            playManager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                        }
                        // Only a playing ring is paused: on a phone, pausing a player that never
                        // started (Cancel before any ring) is an error that releases it.
                        if (playManager.mediaPlayer.isPlaying()) {
                            playManager.mediaPlayer.pause();
                        }
                        // Cleared after restoring, so the next RINGING saves the then-current
                        // volume again.
                        playManager.volumeChanged = false;
                        Iterator iterator = playManager.pending.iterator();
                        if (iterator.hasNext()) {
                            Guards.reject(iterator.next());
                            throw null;
                        }
                    }
                }
                // Runs after both starting and stopping, including after a caught exception.
                ringEvents.checkDispatch();
                ActionRouter targetCallback = (ActionRouter) holder.target;
                if (targetCallback != null ) {
                    // The ring state value is narrowed to a byte and used for both bytes of the
                    // payload. For example, a value of 1 gives {1, 1}.
                    byte value = (byte) ringState.value;
                    DeviceFindInfo deviceFindInfo = new DeviceFindInfo(new byte[]{value, value});
                    targetCallback.updateLiveData(deviceFindInfo);
                }
            }else{
                RCSPController controller = RCSPController.getInstance();
                RingCallback resultCallback = new RingCallback(holder, ringEvents, ringState);
                // Sends the ring state value to the controller's using device with 60, 0 and 1 as
                // the remaining arguments. The outcome arrives on RingCallback, which holds the
                // same holder and events.
                controller.searchDev(controller.getUsingDevice(), ringState.value, 60 , 0, 1,resultCallback);
            }
        }
    }
}
