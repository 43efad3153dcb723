// Stand-in for AndroidPicker's AddressReceiver (not served by Maven): receives the parsed provinces.
package address;

import java.util.List;

public interface AddressPickerView {
    void setAddresses(List provinceList);
}
