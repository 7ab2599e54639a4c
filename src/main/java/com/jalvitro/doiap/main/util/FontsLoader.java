/*
 * Builds per-language tables of typefaces and text-size settings once and serves them through a
 * lazily created singleton. loadFonts loads each bundled font and arranges the same eleven
 * typefaces in a different order for English, Japanese, Korean and Chinese. It picks the table for
 * the current language, reads the size tables from resources, and rewrites the "fontType"
 * preference from the stored "fontPath". Every getter then indexes the chosen table and
 * fontSizeRatio with that preference, so one index means a different typeface in each language and
 * must stay inside both arrays.
 */
package com.jalvitro.doiap.main.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;

public class FontsLoader {

    /**
     * Volatile so that the double-checked locking in sharedInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile FontsLoader _sharedInstance = null;
    /**
     * Checks once without locking and again under the class lock, so only one instance is built
     * even when threads race on first use.
     */
    public static FontsLoader sharedInstance() {
        if (_sharedInstance == null) {
            synchronized (FontsLoader.class) {
                if (_sharedInstance == null) {
                    _sharedInstance = new FontsLoader(BaseApp.sharedInstance());
                }
            }
        }
        return _sharedInstance;
    }

    /**
     * All loading happens in the constructor, so the instance is usable as soon as it is returned.
     */
    public FontsLoader(Context context) {
        loadFonts(context);
    }

    /**
     * Holds a reference to fontsEN, fontsJA, fontsKO or fontsZH, not a copy, so the getters read
     * that table directly.
     */
    public Typeface[] fonts;
    public Typeface[] fontsEN;
    public Typeface[] fontsJA;
    public Typeface[] fontsKO;
    public Typeface[] fontsZH;
    public Typeface fontNotoRegular;
    public Typeface fontGolmok;
    public Typeface fontNanumGothic;
    public Typeface fontNanumMyeongjo;
    public Typeface fontNanumPen;
    public Typeface fontSeoulNamsan;
    public Typeface fontSeoulHangang;
    public Typeface fontAqua;
    public Typeface fontKfhimaji;
    public Typeface fontMikachan;

    public PreferencesManager pref;
    public DisplayMetrics metrics;
    /**
     * Holds a multiplier per fontType, made from the percentages in the fontSizeRatio resource
     * divided by 100; for example, 110 becomes 1.1.
     */
    public float[] fontSizeRatio;
    /**
     * Indexed by the "fontSize" preference; its values are treated as sp when converted in
     * getContentTextSize.
     */
    public int[] contentSizeArray;
    public int[] dateSizeArray;

    /**
     * The stored fontType must lie in 0 to 10, the length of every table.
     */
    public Typeface getTypeface() {
        return fonts[pref.getInt("fontType")];
    }
    
    public Typeface getTypeface(int fontType) {
        return fonts[fontType];
    }

    /**
     * Style values 0 to 3 go to Typeface.create as NORMAL, BOLD, ITALIC or BOLD_ITALIC; any other
     * value falls back to the unstyled typeface.
     */
    public Typeface getStyledTypeface(int styleType) {
        if (styleType >= 0 && styleType <=3) {
            return Typeface.create(fonts[pref.getInt("fontType")], styleType);
        }
        return getTypeface();
    }

    public float getFontSizeRatio() {
        return fontSizeRatio[pref.getInt("fontType")];
    }

    public float getFontSizeRatio(int type) {
        return fontSizeRatio[type];
    }

    /**
     * Converts the sp size to pixels with the system metrics and truncates, then scales by the
     * font's ratio and truncates again. For example, 16 sp at density 2.0 gives 32 px, and a ratio
     * of 1.1 gives 35.
     */
    public int getContentTextSize() {
        int fontTextSize = pref.getInt("fontSize");
        int fontTextType = pref.getInt("fontType");

        return (int)((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSizeArray[fontTextSize], metrics) * fontSizeRatio[fontTextType]);
    }

    public int getDateTextSize() {
        int fontTextSize = pref.getInt("fontSize");
        int fontTextType = pref.getInt("fontType");

        return (int)((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dateSizeArray[fontTextSize], metrics) * fontSizeRatio[fontTextType]);
    }

    /**
     * With isSp the size is first converted from sp to whole pixels; otherwise it is scaled as
     * given.
     */
    public int convertTextSize(int size, boolean isSp) {
        int fontTextType = pref.getInt("fontType");

        return (int)((isSp ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics) : size) * fontSizeRatio[fontTextType]);
    }

    // 폰트 설정 변경 : 공통 - 섹션 타이틀
    public int commonSectionTitleSize() {
        // Unlike the sp-based getters, these common sizes scale a fixed number with no unit
        // conversion; for example, 12 with a ratio of 1.1 gives 13.
        int fontTextType = pref.getInt("fontType");
        return (int)(12f * fontSizeRatio[fontTextType]);
    }

    // 폰트 설정 변경 : 공통 - 데이터 입력 폼의 제목 (이름, 세로로 큰 폰트)
    public int commonLabelTitleSize() {
        int fontTextType = pref.getInt("fontType");
        return (int)(14f * fontSizeRatio[fontTextType]);
    }

    public int commonLabelExtraTitleSize() {
        int fontTextType = pref.getInt("fontType");
        return (int)(14f * fontSizeRatio[fontTextType]);
    }

    // 폰트 설정 변경 : 공통 - 데이터 입력 폼의 설명
    public int commonLabelDescSize() {
        int fontTextType = pref.getInt("fontType");
        return (int)(12f * fontSizeRatio[fontTextType]);
    }

    // 폰트 설정 변경 : 공통 - 버튼 글씨
    public int commonButtonTextSize() {
        int fontTextType = pref.getInt("fontType");
        return (int)(16f * fontSizeRatio[fontTextType]);
    }

    // 폰트 설정 변경 : 공통 - 일반 제목 입력, 버튼 글씨
    public int commonInputExtraTitleSize(boolean isSp) {
        int fontTextType = pref.getInt("fontType");
        // The same 16 is either converted from sp to pixels or used as a raw number, depending on
        // isSp, before the ratio is applied.
        return (int)((isSp ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics) : 16) * fontSizeRatio[fontTextType]);
    }

    // 폰트 설정 변경 : 액티비티 - 옵션 메뉴/테마 변경/좌표 보기 - 타이틀
    public int activityOptionMenuTitleSize() {
        int fontTextType = pref.getInt("fontType");
        // Converts 14 sp to pixels before scaling, so the result follows the system font scale as
        // well as the font ratio.
        return (int)((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics) * fontSizeRatio[fontTextType]);
    }

    // 폰트 설정 변경 : 액티비티 - 옵션 메뉴/테마 변경/좌표 보기 - 설명
    public int activityOptionMenuDescSize() {
        int fontTextType = pref.getInt("fontType");
        return (int)((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics) * fontSizeRatio[fontTextType]);
    }

    public int groupListTextSize() {
        int fontTextType = pref.getInt("fontType");
        return (int)(14f * fontSizeRatio[fontTextType]);
    }

    public void loadFonts(Context context) {
        // The preferences manager is fetched only once and reused on later reloads.
        if (pref == null) pref = PreferencesManager.sharedInstance();

        fontNotoRegular = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.noto_sans_default);
        fontGolmok = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.golmok_m);
        fontNanumGothic = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.nanum_gothic);
        fontNanumMyeongjo = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.nanum_myeongjo);
        fontNanumPen = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.nanum_pen);
        fontSeoulNamsan = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.seoul_namsan_cm);
        fontSeoulHangang = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.seoul_hangang_cm);
        fontAqua = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.aqua_pfont);
        fontKfhimaji = ResourcesCompat.getFont(BaseApp.sharedInstance(), R.font.kfhimaji);

        // Each table has eleven slots, one for each valid fontType value.
        Typeface[] fontListEN = new Typeface[11];
        Typeface[] fontListJA = new Typeface[11];
        Typeface[] fontListKO = new Typeface[11];
        Typeface[] fontListZH = new Typeface[11];

        // This font is read from the assets folder with createFromAsset, not from font resources
        // like the others.
        fontMikachan = Typeface.createFromAsset(context.getAssets(), "fonts/mikachan_puchi.ttc");

        fontListKO[0] = Typeface.DEFAULT;
        fontListKO[1] = fontNotoRegular;
        fontListKO[2] = fontGolmok;
        fontListKO[3] = fontNanumGothic;
        fontListKO[4] = fontNanumMyeongjo;
        fontListKO[5] = fontNanumPen;
        fontListKO[6] = fontSeoulNamsan; // seoul_namsan_cm
        fontListKO[7] = fontSeoulHangang; // seoul_hangang_cm
        fontListKO[8] = fontAqua;
        fontListKO[9] = fontKfhimaji;
        fontListKO[10] = fontMikachan;

        fontListEN[0] = Typeface.DEFAULT;
        fontListEN[1] = fontNotoRegular;
        fontListEN[2] = fontSeoulNamsan;
        fontListEN[3] = fontSeoulHangang;
        fontListEN[4] = fontNanumGothic;
        fontListEN[5] = fontNanumMyeongjo;
        fontListEN[6] = fontNanumPen;
        fontListEN[7] = fontGolmok;
        fontListEN[8] = fontAqua;
        fontListEN[9] = fontKfhimaji;
        fontListEN[10] = fontMikachan;

        fontsKO = fontListKO;

        fontListJA[0] = Typeface.DEFAULT;
        fontListJA[1] = fontNotoRegular;
        fontListJA[2] = fontAqua;
        fontListJA[3] = fontKfhimaji;
        fontListJA[4] = fontMikachan;
        // Japanese slots 5 to 10 reuse entries of the English table, so they hold the same
        // Typeface objects as those English positions.
        fontListJA[5] = fontListEN[2];
        fontListJA[6] = fontListEN[3];
        fontListJA[7] = fontListEN[7];
        fontListJA[8] = fontListEN[4];
        fontListJA[9] = fontListEN[5];
        fontListJA[10] = fontListEN[6];

        fontsJA = fontListJA;

        fontListZH[0] = Typeface.DEFAULT;
        fontListZH[1] = fontNotoRegular;
        fontListZH[2] = fontListEN[2];
        fontListZH[3] = fontListEN[3];
        fontListZH[4] = fontListEN[4];
        fontListZH[5] = fontListEN[5];
        fontListZH[6] = fontListEN[6];
        fontListZH[7] = fontListEN[7];
        fontListZH[8] = fontListEN[8];
        fontListZH[9] = fontListEN[9];
        fontListZH[10] = fontListEN[10];

        fontsZH = fontListZH;
        fontsEN = fontListEN;

        // Any language other than en, ja, ko or zh falls back to the English ordering.
        String language = LocaleUtil.getLanguage();
        if (language.equals("en")) {
            this.fonts = fontsEN;
        } else if (language.equals("ja")) {
            this.fonts = fontsJA;
        } else if (language.equals("ko")) {
            this.fonts = fontsKO;
        } else if (language.equals("zh")) {
            this.fonts = fontsZH;
        } else {
            this.fonts = fontsEN;
        }

        // Resources.getSystem supplies the system display metrics used for every sp-to-pixel
        // conversion in this class.
        metrics = Resources.getSystem().getDisplayMetrics();
        contentSizeArray = BaseApp.sharedInstance().getResources().getIntArray(R.array.taskContentSizeList);
        dateSizeArray = BaseApp.sharedInstance().getResources().getIntArray(R.array.taskDateSizeList);

        int[] sizeList = BaseApp.sharedInstance().getResources().getIntArray(R.array.fontSizeRatio);
        fontSizeRatio = new float[sizeList.length];
        for (int i=0; i<sizeList.length; i++) {
            fontSizeRatio[i] = sizeList[i] * .01f;
        }

        // The last entry of fontTypeAssetFile that equals the saved fontPath wins; with no match,
        // fontType is reset to 0, the default typeface.
        int loaded = 0;
        String[] fontSource = context.getResources().getStringArray(R.array.fontTypeAssetFile);
        for (int i=0; i<fontSource.length; i++) {
            if (fontSource[i].equals(pref.getString("fontPath"))) loaded = i;
        }
        // Overwrites the stored fontType on every load, so later getters index by the position
        // derived from fontPath.
        pref.put("fontType", loaded);
    }
}
