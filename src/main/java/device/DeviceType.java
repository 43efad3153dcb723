package device;

import com.zalverio.audio.R;

import java.util.Arrays;
import java.util.List;

import options.KeyUiFunction;

/**
 * The supported products. productId is the pid the earbuds advertise and the server knows; kind
 * says which batteries the product reports: 1 both earbuds and the case, 2 both earbuds, 3 a
 * single battery.
 */
public enum DeviceType {
    REAL_1_PRO(1, "Real 1 Pro", R.drawable.ic_device_real_1_pro, R.drawable.img_device_real_1_pro, 1, true);

    private final int productId;
    private final String productName;
    private final int iconResId;
    private final int imageResId;
    private final int kind;
    private final boolean upgradable;

    DeviceType(int productId, String productName, int iconResId, int imageResId, int kind, boolean upgradable) {
        this.productId = productId;
        this.productName = productName;
        this.iconResId = iconResId;
        this.imageResId = imageResId;
        this.kind = kind;
        this.upgradable = upgradable;
    }

    /**
     * The product with this pid, or null when no product has it.
     */
    public static DeviceType fromProductId(int productId) {
        for (DeviceType type : values()) {
            if (type.productId == productId) {
                return type;
            }
        }
        return null;
    }

    /**
     * The functions a key can be given, in KeyUiFunction order; every product offers them all.
     */
    public static List<KeyUiFunction> getKeyFunctions() {
        return Arrays.asList(KeyUiFunction.values());
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getKind() {
        return kind;
    }

    public boolean supportsUpgrade() {
        return upgradable;
    }
}
