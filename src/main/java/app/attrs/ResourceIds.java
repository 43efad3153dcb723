/*
 * Named constant tables of integer resource identifiers, grouped by the array they belong to; the
 * class declares data only and has no methods. Within each array the values rise in ascending
 * order. Many values appear in more than one array, so one identifier can be reached through
 * several groups. Any code that reads an element by index depends on its position, so inserting,
 * removing or reordering an entry moves every later entry in that array.
 */
package app.attrs;

/**
 * Only static members are declared, and abstract rules out new ResourceIds(), so fields are read
 * through the class name.
 */
public abstract class ResourceIds {
    /**
     * final fixes only the array reference; because the arrays are public, any code can still
     * overwrite their elements at run time.
     */
    public static final int[] themeAttrs = new int[]{
            2130903108, 2130903120, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903136, 2130903137, 2130903138,
            2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903645, 2130903646,
            2130903717, 2130903907, 2130903911, 2130903992, 2130903994, 2130904424, 2130904425};
    public static final int[] colorAttrs = new int[]{
            16843065, 2130903634, 2130903669, 2130903922, 2130904125, 2130904127, 2130904372, 2130904375, 2130904380};
    /**
     * Its last two values are the same adjacent pair found in fabAttrs and in several larger
     * tables.
     */
    public static final int[] dimenAttrs = new int[]{
            16843072, 2130903385, 2130903684, 2130904112, 2130904120};
    /**
     * Its first five values are repeated, in the same order, as the first five of drawerAttrs.
     */
    public static final int[] textAttrs = new int[]{
            16843039, 16843040, 16843840, 2130903128, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903181,
            2130903182, 2130903183, 2130903184, 2130903618, 2130903854, 2130903855, 2130903856, 2130904005, 2130904007, 2130904008,
            2130904012, 2130904112, 2130904120, 2130904124};
    public static final int[] imageAttrs = new int[]{
            2130903240, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249,
            2130903250};
    public static final int[] viewAttrs = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903259, 2130903260, 2130903264, 2130903265,
            2130903268, 2130903269, 2130903270, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278,
            2130903283, 2130903284, 2130903285, 2130903287, 2130903303, 2130903304, 2130903305, 2130903306, 2130903307, 2130903308,
            2130903309, 2130903514, 2130903635, 2130903649, 2130903653, 2130904087, 2130904112, 2130904120, 2130904129, 2130904292,
            2130904307};
    public static final int[] progressAttrs = new int[]{
            2130903299, 2130903302};
    public static final int[] badgeAttrs = new int[]{
            2130903300, 2130903885, 2130904110};
    public static final int[] buttonAttrs = new int[]{
            2130903173, 2130903174};
    /**
     * The single entry equals the first element of buttonAttrs.
     */
    public static final int[] iconAttrs = new int[]{
            2130903173};
    public static final int[] menuAttrs = new int[]{
            16843017, 16843264, 2130903615};
    public static final int[] tabAttrs = new int[]{
            2130903667, 2130903671};
    public static final int[] sliderAttrs = new int[]{
            16843296, 16843916, 2130903490, 2130904136, 2130904137, 2130904138, 2130904139};
    /**
     * Positions two to five hold the same four values that open chipAttrs.
     */
    public static final int[] toolbarAttrs = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903128, 2130903129, 2130903418, 2130903498,
            2130903648, 2130903650, 2130903651, 2130903652, 2130903654, 2130903655, 2130904087, 2130904112, 2130904120, 2130904191,
            2130904192, 2130904358};
    /**
     * The first value is also the first value of layoutAttrs.
     */
    public static final int[] cardAttrs = new int[]{
            16842766, 2130903257, 2130904109, 2130904142};
    public static final int[] switchAttrs = new int[]{
            16843277, 2130903128, 2130903447, 2130903448, 2130903449, 2130903450, 2130903989, 2130904067, 2130904489, 2130904490,
            2130904491};
    public static final int[] chipAttrs = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130903682, 2130903694, 2130903695, 2130903702, 2130903703, 2130903708};
    public static final int[] listAttrs = new int[]{
            16843015, 2130903213, 2130903215, 2130903217, 2130903218, 2130903223, 2130903251, 2130903266, 2130903516, 2130903523,
            2130904421};
    /**
     * Both values appear in listAttrs, as its sixth element and its last.
     */
    public static final int[] dialogAttrs = new int[]{
            2130903223, 2130904421};
    /**
     * The pair 2130904112, 2130904120 also appears next to each other in dimenAttrs, textAttrs,
     * viewAttrs, toolbarAttrs, bottomAttrs, drawerAttrs, swipeAttrs and layoutAttrs; gridAttrs
     * holds only the first of the two.
     */
    public static final int[] fabAttrs = new int[]{
            2130904112, 2130904120};
    public static final int[] spinnerAttrs = new int[]{
            16843958, 16844159, 2130903808};
    /**
     * Its last two values match the last two of spinnerAttrs. Its first value is also the first of
     * viewAttrs and expandAttrs.
     */
    public static final int[] checkAttrs = new int[]{
            16842804, 16844159, 2130903808};
    public static final int[] pickerAttrs = new int[]{
            2130903828, 2130903830, 2130903983, 2130904201, 2130904340};
    public static final int[] gridAttrs = new int[]{
            16843093, 16843097, 16843173, 2130903853, 2130904112};
    public static final int[] searchAttrs = new int[]{
            2130903080, 2130903128, 2130903498, 2130903680, 2130903681, 2130903686, 2130903687, 2130903691, 2130903692, 2130903693,
            2130903705, 2130903706, 2130903707, 2130903708, 2130903716, 2130903915};
    /**
     * The single entry is also the second element of badgeAttrs.
     */
    public static final int[] ratingAttrs = new int[]{
            2130903885};
    public static final int[] navAttrs = new int[]{
            2130903180};
    public static final int[] cropAttrs = new int[]{
            2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423};
    public static final int[] bottomAttrs = new int[]{
            2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130904112, 2130904120, 2130904191,
            2130904192};
    public static final int[] drawerAttrs = new int[]{
            16843039, 16843040, 16843840, 2130903128, 2130903175, 2130903412, 2130904112, 2130904120};
    public static final int[] swipeAttrs = new int[]{
            16843039, 2130903078, 2130903099, 2130903125, 2130903128, 2130903129, 2130903498, 2130903905, 2130904112, 2130904120};
    public static final int[] popupAttrs = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
            16843692, 16844165, 2130903602, 2130903611, 2130904247, 2130904302};
    public static final int[] rangeAttrs = new int[]{
            2130904297};
    /**
     * This is the largest table in the class, so adding or removing entries in it shifts the most
     * positions.
     */
    public static final int[] layoutAttrs = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903196, 2130903197, 2130903198,
            2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903424, 2130903425,
            2130903426, 2130903427, 2130903428, 2130903429, 2130903432, 2130903433, 2130903504, 2130903505, 2130903506, 2130903507,
            2130903508, 2130903509, 2130903510, 2130903511, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522,
            2130903524, 2130903525, 2130903529, 2130903630, 2130903631, 2130903632, 2130903633, 2130903639, 2130903640, 2130903641,
            2130903642, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904031, 2130904032, 2130904033, 2130904045,
            2130904046, 2130904047, 2130904112, 2130904120, 2130904172, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177,
            2130904178, 2130904205, 2130904206, 2130904207};
    public static final int[] expandAttrs = new int[]{
            16842804, 2130903512, 2130903513};
}
