/*
 * Checks pure helpers that need no Android runtime. It covers page-list JSON parsed by Gson into
 * BasePageListResponse together with its hasNext rule, fen-to-yuan conversion and formatting in
 * MoneyUtil, and timestamp formatting in YZTDateUtils under a fixed default time zone.
 */
package com.mirero.jade.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.core.util.MoneyUtil;
import com.mirero.jade.core.util.YZTDateUtils;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.TimeZone;

/** Paging, money and date rules that the lists, prices and times of every screen rest on. */
public class FormatRulesTest {
    /**
     * The anonymous TypeToken subclass keeps the String element type, which erasure would drop
     * from a plain class literal.
     */
    private static BasePageListResponse<String> page(String json) {
        return new Gson().fromJson(json, new TypeToken<BasePageListResponse<String>>() { }.getType());
    }

    @Test
    public void anotherPageFollowsUntilTheTotalIsPagedThrough() {
        // Traced: page 2 of size 10 covers 20 of 25, so another page follows. Page 3 covers 30,
        // which is at least 25, so none follows. Page 2 covers exactly 20 of 20, so none follows.
        // An empty page with no totalCount has no next page either.
        assertTrue(page("{\"data\":[\"a\"],\"currentPage\":2,\"pageSize\":10,\"totalCount\":25}").isHasNext());
        assertFalse(page("{\"data\":[\"a\"],\"currentPage\":3,\"pageSize\":10,\"totalCount\":25}").isHasNext());
        assertFalse(page("{\"data\":[\"a\"],\"currentPage\":2,\"pageSize\":10,\"totalCount\":20}").isHasNext());
        assertFalse(page("{\"data\":[],\"currentPage\":1,\"pageSize\":10}").isHasNext());
    }

    @Test
    public void fenBecomeYuanWithTwoDecimalsRoundedHalfUp() {
        // 12345 fen becomes 123.45 yuan. BigDecimal equality also compares scale, so the result
        // must carry exactly two decimals. Half a fen rounds half up to 0.01, and null formats as
        // 0.00.
        assertEquals(new BigDecimal("123.45"), MoneyUtil.convertFenToYuan(new BigDecimal(12345)));
        assertEquals("0.01", MoneyUtil.formatBigDecimal2String(MoneyUtil.convertFenToYuan(new BigDecimal("0.5"))));
        assertEquals("0.00", MoneyUtil.formatBigDecimal2String(null));
    }

    @Test
    public void timeStampsShowInTheLocalTime() {
        // The default zone is global to the JVM. It is set only for these assertions and always
        // restored in finally, so other tests still see the zone they started with.
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2023-11-15 06:13:20", YZTDateUtils.stampToDate(1700000000000L));
            assertEquals("2023.11.15", YZTDateUtils.stampToDate(1700000000000L, "yyyy.MM.dd"));
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
