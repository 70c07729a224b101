/*
 * A single callback, passed the whole row object rather than its position.
 */
package listeners;

import com.rentera.app.model.RedPacketGroupData;

/** Told when a red packet of a chat group is opened (a tap, or a guide packet's countdown running out). */
public interface OnRedPacketClickListener {
    void onRedPacketClick(RedPacketGroupData data);
}
