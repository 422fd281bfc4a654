/*
 * Declares 141 int constants under short upper-case names, listed alphabetically by name rather
 * than by value. All values are distinct and fall between 1 and 150. The unused values in that
 * range are 119, 133 to 138, 146 and 148. The class has no instance fields or methods. These are
 * compile-time constants, so the compiler inlines them into every class that reads them, and
 * changing a value requires recompiling those readers.
 */
package com.alvabex.base.appsetting;

import com.alvabex.storage.database.DBData;

/**
 * Marked with the storage library's DBData annotation, while the class declares only static
 * constants, which belong to the class rather than to any instance.
 */
@DBData
public class Blame {
    /**
     * Ordered by name, so neighbouring lines do not hold neighbouring values. CBA is 7 while the
     * next line, CGJ, is 131, so check the whole list before reusing a number.
     */
    public static final int CBA = 7;
    public static final int CGJ = 131;
    public static final int CHN = 120;
    public static final int CJJ = 47;
    public static final int CLY = 63;
    public static final int CM = 64;
    /**
     * A number inside a name is not its value: CM96 is 94, ZX59 is 95, ZC_1024 is 30 and LZF_147
     * is 115.
     */
    public static final int CM96 = 94;
    public static final int CN = 91;
    public static final int CY = 88;
    public static final int CYP = 57;
    /**
     * CY_ANDROID (128) and CY (88) are separate values; a shared name prefix implies no numeric
     * relation.
     */
    public static final int CY_ANDROID = 128;
    public static final int DEB = 107;
    public static final int DJ = 51;
    public static final int DK = 9;
    public static final int DSS = 6;
    public static final int DYJ = 97;
    public static final int DZC = 52;
    public static final int FY = 56;
    public static final int GHG = 121;
    public static final int GJH = 145;
    public static final int GSQ = 33;
    public static final int HGP = 24;
    /**
     * Holds 1, the lowest value in the class.
     */
    public static final int HISTORY = 1;
    public static final int HJH = 122;
    public static final int HJW = 79;
    public static final int HLYJ = 65;
    public static final int HRX = 100;
    public static final int HXL = 46;
    public static final int HXW = 71;
    public static final int HYP = 139;
    public static final int JHB = 114;
    public static final int JHY = 67;
    public static final int JLC = 98;
    public static final int JQ = 21;
    public static final int JWZ = 23;
    public static final int JYZ = 77;
    public static final int LBK = 89;
    public static final int LCJ = 38;
    public static final int LCQ = 32;
    public static final int LCZ = 69;
    public static final int LDD = 35;
    public static final int LHZ = 84;
    public static final int LJ = 45;
    public static final int LJL = 144;
    public static final int LJP = 25;
    public static final int LJQ = 96;
    public static final int LJX = 10;
    public static final int LLC = 123;
    public static final int LLT = 78;
    public static final int LLX = 11;
    public static final int LP = 28;
    public static final int LQW = 102;
    public static final int LR = 5;
    /**
     * Although the name ends in _BIT, 60 is not a power of two, so it cannot serve as a single-bit
     * flag.
     */
    public static final int LR_BIT = 60;
    public static final int LSJ = 87;
    public static final int LT = 53;
    /**
     * LT_MASKER (72) and LT (53) are unrelated numbers despite the shared prefix.
     */
    public static final int LT_MASKER = 72;
    public static final int LX = 141;
    public static final int LY = 4;
    public static final int LYH = 74;
    public static final int LYZ = 143;
    public static final int LZF_147 = 115;
    public static final int LZK = 16;
    public static final int LZZ = 31;
    public static final int MHY = 99;
    public static final int QJH = 50;
    public static final int QT = 132;
    public static final int SC = 61;
    public static final int SH = 19;
    public static final int SHL = 75;
    public static final int SHY = 110;
    public static final int SJ = 109;
    public static final int SLD = 93;
    public static final int SML = 80;
    public static final int STZ = 44;
    public static final int SWT = 62;
    public static final int SXY = 37;
    public static final int SYG = 59;
    public static final int SYK = 58;
    public static final int SYL = 112;
    public static final int SZH = 142;
    /**
     * Holds 150, the highest value in the class.
     */
    public static final int TJB = 150;
    public static final int TZ = 129;
    public static final int TZX = 118;
    public static final int WFC = 3;
    public static final int WHP = 130;
    public static final int WH_HAYWOOD = 124;
    public static final int WJC = 15;
    public static final int WL = 13;
    public static final int WP = 43;
    public static final int WRL = 34;
    public static final int WSM = 20;
    public static final int WWL = 40;
    public static final int WY = 104;
    public static final int WZJ = 26;
    public static final int XDW = 39;
    public static final int XLQ = 36;
    public static final int XM = 140;
    public static final int XQL = 14;
    public static final int XW = 90;
    public static final int XYF = 85;
    public static final int XYH = 106;
    public static final int XZM = 49;
    public static final int XZT = 126;
    public static final int XZY = 108;
    public static final int YH = 27;
    public static final int YL = 17;
    public static final int YPC = 149;
    public static final int YP_ROC = 111;
    public static final int YQ = 42;
    public static final int YRR = 76;
    public static final int YSJ = 101;
    public static final int YSY = 103;
    public static final int YZ = 2;
    public static final int YZW = 125;
    public static final int YZY = 18;
    public static final int ZC = 29;
    public static final int ZCX = 68;
    /**
     * ZC is 29 and ZC_1024 is 30. The two values are adjacent, but the suffix does not produce
     * that.
     */
    public static final int ZC_1024 = 30;
    public static final int ZDF = 117;
    public static final int ZH = 48;
    public static final int ZHS = 83;
    public static final int ZJJ = 113;
    public static final int ZJL = 81;
    public static final int ZJT = 54;
    public static final int ZJ_TONY = 116;
    public static final int ZL = 82;
    public static final int ZLJ = 41;
    public static final int ZLP = 127;
    public static final int ZQ = 8;
    public static final int ZTL = 22;
    public static final int ZX = 12;
    public static final int ZX59 = 95;
    public static final int ZY = 92;
    public static final int ZYC = 55;
    public static final int ZYF = 147;
    public static final int ZYJ = 70;
    public static final int ZYN = 73;
    public static final int ZYT = 86;
    public static final int ZYY = 105;
    /**
     * ZYZ closes the alphabetical list. A new constant placed by name keeps this order, and its
     * value can be any number not already taken.
     */
    public static final int ZYZ = 66;

}
