/*
 * Holds the seventy statement texts in quiz order, plus a small value type for one statement with
 * a number, a level, a title and a detail. QuizUtils.populateEntries inserts each text with a
 * level worked out from its index, then inserts the options and scores row of the same index in
 * QuizChoice. Instances are filled once by the constructor and expose only number and title.
 */
package com.talmelio.kuisseberapagregetlo;

/*
 * quiz statements; each one has a matching row of choices and scores in QuizChoice
 */
public class Statement {
    /**
     * Order matters here: index i pairs with QuizChoice.options[i] and scores[i], and each run of
     * seven consecutive entries becomes one level, so indexes 0 to 6 are level 1 and index 69 is
     * level 10. Texts can repeat, as at indexes 4 and 30, and each copy still gets its own choices
     * and points. Inserting or removing one entry shifts the level and pairing of every later
     * entry.
     */
    protected static final String[] statements = {
            "Kemarin gue ke yamaha",
            "Kemarin gue nembak cewek",
            "Kemarin gue ke warung sate",
            "Kemarin gue ke alfamart",
            "Kemarin gue tidur",
            "Kemarin gue mandi",
            "Kemarin gue makan",
            "Kemarin gue lewat polisi tidur",
            "Kemarin gue beli kacang",
            "Kemarin gue ke atm",
            "Kemarin gue makan rendang",
            "Kemarin gue cuci mobil",
            "Kemarin gue beli jet pribadi",
            "Kemarin gue nonton tv",
            "Kemarin gue beli bensin",
            "Kemarin gue beli pulsa",
            "Kemarin gue ke showroom",
            "Kemarin gue ke toko bangunan",
            "Kemarin gue bangun jam 3 pagi",
            "Kemarin gue berenang",
            "Kemarin gue lewat indomaret",
            "Kemarin gue lewat polisi tidur",
            "Kemarin gue ke pasar malam",
            "Kemarin gue nonton youtube",
            "Kemarin gue manjat",
            "Kemarin istri gue ke salon",
            "Kemarin gue ikut marathon",
            "Kemarin gue makan mie instan rasa rendang",
            "Kemarin gue beli sayur di pasar",
            "Kemarin gue pergi kerja 10 km",
            "Kemarin gue tidur",
            "Kemarin gue kerokan",
            "Kemarin gue daftar indonesian idol",
            "Kemarin gue nonton tv",
            "Kemarin gue ketemu valak",
            "Kemarin gue ke indomaret",
            "Kemarin gue makan bubur",
            "Kemarin gue ngunyah permen karet",
            "Kemarin gue makan mie",
            "Kemarin gue makan es krim magnum",
            "Kemarin gue bakar sate",
            "Kemarin gue beli kulkas di pasar",
            "Kemarin gue madamin api unggun",
            "Kemarin gue ke pasar malam",
            "Kemarin gue nguras air",
            "Kemarin gue ketabrak mobil",
            "Kemarin gue buat kopi",
            "Kemarin gue lihat persebaya vs persija",
            "Gue habis skripsi",
            "Tadi pagi ada tanah liat",
            "Kemarin gue beli lumpia basah",
            "Tadi malem gue tidur sama kucing gue",
            "Kemarin gue ambil uang di atm",
            "Kemarin gue nikah",
            "Kemarin gue ke mc donald",
            "Kemarin gue main volly",
            "Kemarin gue beli es batu",
            "Kemarin gue beli solar",
            "Kemarin gue mandi",
            "Kemarin gue berkelahi",
            "Kemarin gue digigit nyamuk",
            "Kemarin gue cuci muka",
            "Kemarin gue mancing ikan",
            "Kemarin gue makan soto",
            "Kemarin gue dari bekasi ke jakarta naik motor",
            "Kemain gue dorong pintu",
            "Kemarin gue pakai pompa injak",
            "Kemarin gue berenang",
            "Kemarin gue makan bakso",
            "Kemarin gue masak",
    };

    /**
     * Set only by the constructor; the class has no setters, and level and detail have no getter.
     */
    private int number;
    private int level;
    private String title;
    private String detail;

    /**
     * Stores the four values unchanged, with no range check on number or level and no null check
     * on title or detail.
     */
    protected Statement(int number, int level, String title, String detail) {
        this.number = number;
        this.level = level;
        this.title = title;
        this.detail = detail;
    }

    /**
     * Returns number exactly as passed, which need not match any index in statements.
     */
    protected int getNumber() {
        return number;
    }

    /**
     * Returns title as stored, null included if null was passed.
     */
    protected String getTitle() {
        return title;
    }

}
