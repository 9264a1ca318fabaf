/*
 * Keeps the fixed quiz content as two tables that run in parallel with Statement.statements,
 * options and scores, each with one row of four entries per statement, plus a small value type for
 * one question with four options and four outcomes. QuizUtils.populateEntries walks the statements
 * by index and, for each index i, passes the four texts in options[i] and the four points in
 * scores[i] to the database helper, so the three arrays stay linked only by position. An instance
 * is filled once by its eleven-argument constructor and then only read through getters; number and
 * points have no getter.
 */
package com.talmelio.kuisseberapagregetlo;

/*
 * reference for quiz choices and the number of points scored per choice,
 * used as a helper to populate the options and scores in the database
 */
public class QuizChoice {

    /**
     * options[i] holds the four answer texts for Statement.statements[i], and populateEntries
     * reads them by column 0 to 3, so each row needs four entries and the table needs at least as
     * many rows as statements; all seventy rows here hold exactly four. Pairing is by index, not
     * by text: rows 62 and 67 hold the same four strings, yet the third one, "Di air mancur",
     * scores 4 at index 62 and 3 at index 67. Likewise "Cuma lihat-lihat aja" scores 1 in row 0
     * and 3 in row 16.
     */
    protected static final String[][] options =
        {
            {"Cuma lihat-lihat aja", "Beli Mobil", "Beli Motor Suzuki", "Beli Helm"},
            {"Pakai Pistol Air", "Pakai Roket", "Gue Tolak", "Di Tolak Ama Dia"},
            {"Beli Gule", "Beli Nasi Aja", "Ngamen", "Cuma Lihatin Aja"},
            {"Parkir di Indomaret", "Beli Roti", "Numpang Tidur", "Nyapa Mbaknya Saja"},
            {"Sekarang gue bangun", "Sekalian buat api unggun di kamar", "Cuma 3 jam", "Di pinggir jalan"},
            {"Mandi pakai pasir", "Mandi pakai air hangat", "Mandi pakai sabun", "Mandi pakai susu"},
            {"Makan Perasaan", "Tapi dalam mimpi", "Habis itu piringnya gue pecahin", "Makan nasi"},
            {"Gue selimutin", "Gue sapa", "Gue injak", "Gue putar balik"},
            {"Bungkusnya gw ambil, kacangnya gue buang", "terus gue makan", "gue sesep kulitnya", "Cuma bayar aja"},
            {"Cek saldo aja", "Ngaca di kacanya", "ambil uang jutaan", "Gue masukin kartu gambar sinchan"},
            {"Gak pakai daging", "Pakai sedotan", "Pakai tangan", "Pakai sendok"},
            {"Pakai air pdam", "Pakai gayung", "Pakai mulut gue semprot", "Gue cemplungin di sungai"},
            {"Pakai uang receh", "Dalam mimpi", "Saat gue bayanginnya", "Kembaliannya gak gw ambil"},
            {"Gue tertidur", "Dari jarak 100 meter", "TV hitam putih", "Nonton spongebob"},
            {"Pertamax Turbo", "Lupa gak bawa uang", "Pakai uang recehan", "Naik Lamborghini"},
            {"Dari surabaya ke jakarta", "100 juta", "Pulsa lampu", "Pakai uang mainan, guwe dimarahin"},
            {"Cuma lihat-lihat aja", "Gak pakai sendal, tapi beli motor gede", "Ngamen", "Beli helm"},
            {"Beli beras", "Beli rumah", "Beli pasir", "Beli cabai"},
            {"Tidur lagi", "Kencing aja", "Olahraga", "Makan"},
            {"Pakai jas hujan", "Di lautan pasir", "Pakai pelampung", "Samudra cinta"},
            {"Tanya lokasi Alfamart dimana", "Lewat aja", "Nglamar mbak-mbaknya di kasir", "Beli semen"},
            {"Gue pukul karena ganggu", "Gue kabur, takut ditangkap", "Gue injak pakai motor", "Gue hilangin karena ganggu"},
            {"Jam 12 malam", "Dateng siang hari", "Umur gue 20 tahun tapi gak malu naik kuda-kudaan", "Beli cimol"},
            {"Iklannya gak gw skip", "Lihat iklannya saja", "Nonton lagu baby shark", "Dengan mata tertutup"},
            {"Pakai sepatu", "Manjat pohon kelapa", "Manjat Kaktus", "Manjat pohon pakai motor"},
            {"Gue tungguin sambil cari istri baru", "Istri gue selesai, terus gue tinggal", "Gue tungguin sampai selesai", "Sambil tiduran"},
            {"Gak pakai alas kaki", "Sampai finish", "Sambil selfie", "Pakai motor"},
            {"Pakai nasi", "Gak pakai ikan", "Cuma supnya aja", "Minumnya teh panas"},
            {"Pakai mobil", "Pakai motor gede", "Pakai jet pribadi", "Jalan kaki"},
            {"Jalan kaki", "Naik ojek online", "Gak mandi", "Pakai kuda di jalan raya"},
            {"Gak pakai kasur", "Di luar rumah", "Di kamar mandi", "Meluk guling"},
            {"Pakai pisau", "Pakai garpu", "Pakai uang logam", "Pakai tisu"},
            {"Belum masuk udah 3 0", "Gak ikut audisi", "Pakai ktp orang lain", "Antri dari pagi sampek malam"},
            {"Tvnya nonton gue", "Dengan mata tertutup", "Nonton tv rusak", "Nonton sinetron, gw emosi, tvnya gw hancurin"},
            {"Gue rukiyah", "Kabur", "Gue ajak makan", "Gue pukulin"},
            {"Belanja, lupa gak bawa uang", "Numpang mandi", "Numpang tidur di parkiran", "Beli indomaretnya"},
            {"Pakai sumpit", "Pakai sedotan", "Pakai garpu", "Pakai tangan"},
            {"Ngunyah 1 jam", "Buat bola, biar bisa ditendang", "1 hari gue kunyah", "Gak pakai gerakin mulut"},
            {"Pakai entong", "Pakai sumpit", "Pakai sedotan", "Pakai garpu"},
            {"Gue panasin dulu", "Tanpa update status", "Sekali ngunyah", "Gue tambahin kecap"},
            {"Pakai knalpot motor", "Pakai api unggun", "Pakai korek gas", "Pakai petasan"},
            {"Pakai transfer atm", "Gue bawa pulang pakai sepeda pancal", "Gak nawar", "Pakai yuan"},
            {"Gue tiup", "Pakai bensin", "Pakai air sungai", "Pakai kipas angin"},
            {"Beli kembang gula", "Jam 12 malam", "Naik bianglala", "Siang hari"},
            {"Air laut", "Air sumur", "Air got", "Genangan air"},
            {"Gue suruh sopirnya nabrak gue lagi", "Terus gue pukulin mobilnya", "Cuma lecet aja", "Mobilnya yang hancur"},
            {"Pakai garam", "Pakai air dingin", "Pakai gula 1 gelas", "Gak pakai kopi"},
            {"Pakai jersey timnas", "Pakai jersey ac-milan", "Pakai jersey basket", "Gue tidur saat pertandingan"},
            {"Cuma revisi 6 kali", "Gak pernah revisi", "1 hari lulus", "Dapet nilai A"},
            {"Gue pijak", "Gue pakai masker", "Gue buat rumah-rumahan", "Gue lihatin balik"},
            {"Gue keringin pakai knalpot", "Gue keringin di mesin cuci", "Gue makan pakai sumpit", "Gue kasih sambal"},
            {"Tidur di luar", "Kucingnya meluk gue", "Gue tidur di bawah, kucing gue tidur di kasur", "Gue peluk dan ciumi"},
            {"Ambil uang 50rb", "Struknya gue ambil, atmnya gue buang", "Ambil 10 juta, terus gue hamburin di luar", "Numpang ngaca"},
            {"Nikahin dosen gue", "Pakai mahar 1000 rupiah", "Buat pesta 1 triliun", "Dalam mimpi"},
            {"Makan burger gak pakai sendok", "Pesen ayam kfc", "Pesen rujak legi", "Nglamar pegawai kasirnya"},
            {"Pakai bola bekel", "Pakai buah durian", "Pakai balon", "Pakai bola plastik"},
            {"Gue Kunyah", "Buat es cendol", "Buat ngaca", "Buat mandi"},
            {"Buat isi bahan bakar motor", "Buat isi air akuarium", "Gue jual lagi", "Buat nyiram tanaman"},
            {"Bareng tikus", "Bareng kecoak", "Bareng buaya", "Pakai shampo anak"},
            {"Pakai kelingking buat mukul", "Pakai kertas buat mukul", "Di depan kantor polisi", "Tapi cuma mimpi"},
            {"Pas digigit, gue tiup nyamuknya", "Gue gigit balik", "Gue patahin mulutnya", "Gue penjara nyamuknya"},
            {"Pakai air", "Pakai pasta gigi", "Pakai lumpur", "Pakai arang"},
            {"Di sungai", "Di sawah", "Di air mancur", "Di gerombolan ubur-ubur"},
            {"Gue tambahin es cendol", "Pakai sumpit", "Soto babat", "Gak pakai kuah"},
            {"Gak ada yang dibonceng", "Dengan kecepatan maksimal 5 km/jam", "Gak pakai roda", "Mesinnya mati"},
            {"Tulisannya ditarik", "Pintunya dikunci", "Tulisannya Dorong", "Pakai kelingking"},
            {"Buat pompa sepeda", "Buat pompa balon udara", "Buat pompa roda truk", "Buat pompa roda pesawat"},
            {"Di sungai", "Di sawah", "Di air mancur", "Di gerombolan ubur-ubur"},
            {"Gak pakai pentol", "Cuma pakai kuah", "Kuahnya gue ganti sambal", "Gak pakai sambal"},
            {"Masak mie", "Masak air", "Habis masak kare panas, gue kasih es batu", "Masak bubur, gak pakai air"},
        };

        /**
         * scores[i][j] is the number of points for options[i][j]. Every row must have exactly four
         * values, because populateEntries reads columns 0 to 3 directly. The values lie from 1 to
         * 4, and values can repeat within a row; for example, row 14 gives 2
         * points to both its second and third options. If a row is added, removed or reordered
         * here, the same change must be made in options and in Statement.statements, or the points
         * will attach to the wrong options.
         */
        protected static final Integer[][] scores = {
            {1, 2, 3, 1},
            {2, 4, 3, 1},
            {3, 1, 2, 4},
            {3, 1, 2, 4},
            {1, 3, 2, 4},
            {4, 1, 1, 2},
            {3, 2, 4, 1},
            {2, 3, 1, 4},
            {4, 1, 2, 3},
            {2, 3, 1, 4},
            {2, 4, 1, 3},
            {1, 4, 2, 3},
            {3, 1, 2, 4},
            {1, 4, 2, 3},
            {1, 2, 2, 4},
            {1, 4, 3, 2},
            {3, 2, 1, 3},
            {3, 2, 1, 4},
            {1, 1, 4, 2},
            {3, 1, 4, 2},
            {4, 1, 3, 2},
            {3, 2, 1, 4},
            {2, 4, 2, 1},
            {3, 2, 1, 4},
            {1, 2, 3, 4},
            {4, 3, 2, 1},
            {2, 1, 4, 3},
            {1, 2, 3, 2},
            {1, 2, 4, 3},
            {3, 1, 4, 2},
            {1, 3, 4, 2},
            {4, 2, 1, 3},
            {3, 1, 4, 2},
            {1, 3, 2, 4},
            {2, 1, 3, 4},
            {1, 3, 2, 4},
            {4, 2, 3, 1},
            {1, 2, 3, 4},
            {3, 1, 2, 1},
            {3, 4, 2, 1},
            {3, 1, 2, 4},
            {1, 4, 2, 3},
            {3, 4, 1, 2},
            {1, 2, 3, 4},
            {4, 3, 2, 1},
            {4, 2, 1, 2},
            {3, 1, 3, 4},
            {2, 3, 4, 1},
            {1, 4, 2, 3},
            {1, 3, 2, 4},
            {3, 4, 1, 1},
            {3, 1, 4, 2},
            {1, 4, 3, 2},
            {4, 1, 3, 2},
            {1, 2, 3, 4},
            {3, 4, 2, 1},
            {3, 1, 2, 4},
            {2, 4, 1, 3},
            {3, 2, 4, 1},
            {3, 2, 4, 1},
            {1, 4, 2, 3},
            {1, 3, 2, 4},
            {1, 2, 4, 3},
            {2, 3, 1, 4},
            {1, 2, 4, 3},
            {3, 2, 1, 4},
            {1, 4, 2, 3},
            {1, 2, 3, 4},
            {2, 3, 4, 1},
            {1, 2, 3, 4},
        };


    /**
     * Position of this question; nothing reads it.
     */
    private int number;
    /**
     * Points held for this question; nothing reads it.
     */
    private int points;
    /**
     * Question text, stored as given with no null or empty check.
     */
    private String question;
    /**
     * The four answer texts, numbered 1 to 4 like the four columns of an options row; each has its
     * own getter.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;

    /**
     * The four outcome texts, held beside option1 to option4 by number; nothing here checks that
     * each option has an outcome.
     */
    private String outcome1;
    private String outcome2;
    private String outcome3;
    private String outcome4;

    /**
     * Every option and outcome parameter is a String, so passing them in the wrong order still
     * compiles and quietly mismatches options with outcomes; the order is number, points,
     * question, options 1 to 4, then outcomes 1 to 4.
     */
    protected QuizChoice(int number, int points, String question, String option1, String option2, String option3, String option4, String outcome1, String outcome2, String outcome3, String outcome4) {
        this.number = number;
        this.points = points;
        this.question  = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.outcome1 = outcome1;
        this.outcome2 = outcome2;
        this.outcome3 = outcome3;
        this.outcome4 = outcome4;
    }

    /**
     * Returns question as stored; no method outside the constructor assigns the fields, so
     * repeated calls give the same reference.
     */
    protected String getQuestion() { return question; }

    /**
     * getOption1 to getOption4 return the answer texts in constructor order, and a null passed to
     * the constructor comes back as null.
     */
    protected String getOption1() { return option1; }

    protected String getOption2() { return option2; }

    protected String getOption3() { return option3; }

    protected String getOption4() { return option4; }

    /**
     * getOutcome1 to getOutcome4 return the outcome texts in constructor order, numbered the same
     * way as the option getters.
     */
    protected String getOutcome1() { return outcome1; }

    protected String getOutcome2() {
        return outcome2;
    }

    protected String getOutcome3() {
        return outcome3;
    }

    protected String getOutcome4() {
        return outcome4;
    }

}
