/*
 * Static helpers that store and query the shopping cart of DbMallShop rows through the FinalDb
 * library, opening a FinalDb handle with FinalDb.create in each call. Rows are identified by
 * product title: checkShopByCar finds a row by title, and the add, update, delete, quantity and
 * checked-state helpers all go through that lookup or a title-based where clause. Totals are
 * computed by parsing each row's price string and multiplying by its quantity, then formatting
 * through ArithUtils.round2. Most failures are caught inside each method, so callers get a
 * fallback value (false, null, 0 or an error message) instead of an exception.
 */
package com.syrifen.app.db;

import android.content.Context;

import com.syrifen.app.bean.DbMallShop;
import com.syrifen.app.util.ArithUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class FinalDB {
    //加入购物车
    public static boolean saveShopToCar(Context mContext,DbMallShop dbMallShop) {
        // Stays false if the lookup, save or update throws, so true means the write completed.
        boolean saved = false;
        try {
            // The cart is keyed by title: an item whose title matches an existing row raises that
            // row's count by the item's number instead of adding a second row.
            DbMallShop info = checkShopByCar(mContext, dbMallShop.getShoptitle());
            FinalDb finalDb = FinalDb.create(mContext);
            if (info == null) {
                finalDb.save(dbMallShop);
            } else {
                // Example: a stored row with number 2 and an incoming item with number 3 leave one
                // row with number 5; the incoming item's price, description and checked state are
                // not written.
                info.setNumber(info.getNumber()+dbMallShop.getNumber());
                finalDb.update(info);
            }
            saved = true;
        } catch (Exception e) {}
        return saved;
    }

    //获取购物车所有商品信息
    public static List<DbMallShop> getShopByCar(Context mContext) {
        // Stays null when the query throws, so callers get null rather than an empty list on
        // failure.
        List<DbMallShop> lists = null;
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            lists = finalDb.findAll(DbMallShop.class);
        } catch (Exception e) {
        }
        return lists;
    }

    //查询是否在购物车中根据商品标题
    public static DbMallShop checkShopByCar(Context mContext,String title) {
        DbMallShop found = null;
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            //单引号转义,避免标题破坏查询语句
            String safeTitle = String.valueOf(title).replace("'", "''");
            List<DbMallShop> dbMallShops = finalDb.findAllByWhere(DbMallShop.class, "shoptitle = '" + safeTitle + "'");
            if (dbMallShops != null) {
                if (dbMallShops.size() > 0) {
                    // Only the first match is returned; while rows are added through saveShopToCar
                    // alone, at most one row has a given title.
                    found = dbMallShops.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }

    //从购物车中删除商品
    public static boolean deleteShopByCar(Context mContext,String shoptitle) {
        // The result reports only whether the delete threw, so deleting a title that has no row
        // still returns true.
        boolean deleted = true;
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            //单引号转义,避免标题破坏删除语句
            String safeTitle = String.valueOf(shoptitle).replace("'", "''");
            finalDb.deleteByWhere(DbMallShop.class, "shoptitle = '" + safeTitle + "'");
        } catch (Exception e) {
            e.printStackTrace();
            deleted = false;
        }
        return deleted;
    }

    //增加数量
    public static void addShopNumber(Context mContext,String shoptitle) {
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            // Reads the row fresh by title so the +1 applies to the stored count, then writes the
            // whole row back.
            DbMallShop info = checkShopByCar(mContext, shoptitle);
            info.setNumber(info.getNumber() + 1);
            finalDb.update(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //改变购买选中状态
    public static void changeChecked(Context mContext,String shoptitle,boolean checked) {
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            DbMallShop info = checkShopByCar(mContext, shoptitle);
            info.setChecked(checked);
            finalDb.update(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //全部改变选中状态
    public static void changeAllChecked(Context mContext,boolean checked) {
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            // Each row is updated separately, so a failure midway leaves earlier rows already
            // changed.
            List<DbMallShop> lists = FinalDB.getShopByCar(mContext);
            for (DbMallShop info:lists) {
                info.setChecked(checked);
                finalDb.update(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //减少数量
    public static void reduceShopNumber(Context mContext,String shoptitle) {
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            DbMallShop info = checkShopByCar(mContext, shoptitle);
            info.setNumber(info.getNumber() - 1);
            finalDb.update(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //计算小计金额根据标题
    public static String countSmallShop(Context mContext, String shoptitle) {
        String subtotal;
        try {
            DbMallShop info = checkShopByCar(mContext, shoptitle);
            // Example: price "12.5" and number 3 give 37.5 before ArithUtils.round2 formats it.
            double surpricePrice = Double.parseDouble(info.getShopprice());
            int number = info.getNumber();
            double smallPrice = surpricePrice * number;
            subtotal = ArithUtils.round2(smallPrice);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including no row for the title or a price that does not parse, returns
            // this message text instead of an amount.
            subtotal = "计算错误,请重试";
        }
        return subtotal;
    }

    //获取所有选中商品总价格
    public static String countTotalByCar(Context mContext) {
        String price = "";
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            List<DbMallShop> lists = finalDb.findAll(DbMallShop.class);
            double total = 0;
            for (DbMallShop dbMallShop : lists) {
                // Unchecked rows add nothing, so an empty cart or one with nothing checked totals
                // 0; checked rows 10.0×2 and 3.5×1 plus an unchecked 99×1 give 23.5.
                if (dbMallShop.isChecked()) {
                    double surpricePrice = Double.parseDouble(dbMallShop.getShopprice());
                    int number = dbMallShop.getNumber();
                    double smallPrice = surpricePrice * number;
                    total = total + smallPrice;
                }
            }
            price = ArithUtils.round2(total);
        } catch (Exception e) {
            e.printStackTrace();
            price = "计算错误,请重试";
        }
        return price;
    }

    //获取所有商品总数量
    public static int countNumber(Context mContext) {
        int count = 0;
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            List<DbMallShop> lists = finalDb.findAll(DbMallShop.class);
            // Counts units across every row, checked or not: rows with numbers 2 and 3 give 5.
            for (DbMallShop dbMallShop : lists) {
                count += dbMallShop.getNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query reports 0, the same as an empty cart.
            count = 0;
        }
        return count;
    }

    //清空所有商品
    public static void clearCar(Context mContext) {
        try {
            FinalDb finalDb = FinalDb.create(mContext);
            finalDb.deleteAll(DbMallShop.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
