/*
 * Lists goods categories, each with a numeric type, a label string resource and an icon drawable.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.R;

@SuppressWarnings("ALL")
public enum GoodsType {
    Document(0, R.string.goods_file, R.drawable.item_type_files),
    Digital(1, R.string.goods_electronic, R.drawable.item_type_elec),
    Book(2, R.string.goods_office_supplies, R.drawable.item_type_office),
    Garment(3, R.string.goods_cloth, R.drawable.item_type_cloth),
    Cosmetic(4, R.string.goods_beauty, R.drawable.item_type_beauty),
    Jewelry(5, R.string.goods_valuable_jewelry, R.drawable.item_type_jewelry),
    Foods(6, R.string.goods_food, R.drawable.item_type_health),
    Crafts(7, R.string.goods_carfts, R.drawable.item_type_art),
    Toy(8, R.string.good_toy, R.drawable.item_type_toy),
    Others(9, R.string.goods_other, R.drawable.item_type_other),
    /**
     * Decoration uses type 25, leaving a gap after Others at 9. Any new constant needs its own
     * case in valueOf, or its type will map to Others.
     */
    Decoration(25, R.string.goods_decoration, R.drawable.ic_decoration);

    public int type;
    public int strRes;
    public int src;

    GoodsType(int type, int strRes, int src) {
        this.type = type;
        this.strRes = strRes;
        this.src = src;
    }

    /**
     * Overloads the generated valueOf(String) with a lookup by numeric type. Codes 0 to 8 and 25
     * map to their constants, while 9 and any other value, e.g. 12 or -1, fall to Others, so this
     * lookup never returns null.
     */
    public static GoodsType valueOf(int type) {
        switch (type) {
            case 0:
                return Document;
            case 1:
                return Digital;
            case 2:
                return Book;
            case 3:
                return Garment;
            case 4:
                return Cosmetic;
            case 5:
                return Jewelry;
            case 6:
                return Foods;
            case 7:
                return Crafts;
            case 8:
                return Toy;
            case 25:
                return Decoration;
            default:
                return Others;
        }
    }
}
