// Stand-in for AndroidPicker's TimeEntity (not served by Maven): an hour, minute and second.
package picker;

public class TimeValue {
    public int hour;
    public int minute;
    public int second;

    public static TimeValue of(int hour, int minute, int second) {
        TimeValue value = new TimeValue();
        value.hour = hour;
        value.minute = minute;
        value.second = second;
        return value;
    }
}
