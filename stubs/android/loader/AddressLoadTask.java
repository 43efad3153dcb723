// Stand-in for the loading task of AndroidPicker's AssetAddressLoader (not served by Maven): reads and parses off the main thread, then hands the provinces over on it.
package loader;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import address.AddressPickerView;
import parser.AddressParser;

public class AddressLoadTask implements Runnable {
    private final AssetAddressLoader loader;
    private final AddressParser parser;
    private final AddressPickerView receiver;

    public AddressLoadTask(AssetAddressLoader loader, AddressParser parser, AddressPickerView receiver, int kind) {
        this.loader = loader;
        this.parser = parser;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        List provinces;
        try {
            provinces = parser.parseData(loader.loadJson());
        } catch (Exception e) {
            provinces = new ArrayList();
        }
        final List result = provinces;
        new Handler(Looper.getMainLooper()).post(() -> receiver.setAddresses(result));
    }
}
