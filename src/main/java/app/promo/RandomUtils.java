package app.promo;

import java.util.Random;

public abstract class RandomUtils {

    public static int randomInt(int count) {
        return new Random().nextInt(count);
    }

    /**
     * 判断是否命中百分比事件，即：
     * 传入 30 ，有 30% 可能返回 true, 70%可能返回 false，适用于对流程进行分流。
     *
     * @param percent 概率值，目前支持 0-100
     * @return 根据 percent 概率值，返回 true 或 false
     */
    public static boolean isPercentHit(int percent) {

        int genRate = (int) (Math.random() * 100);
        return genRate < percent;
    }
}
