package notification;

/** A notification as it is stored and shown in the notification list. */
public class NotificationData {
    /**
     * -1 until an id is set; the other fields start as null, false or 0.
     */
    public int id = -1;
    public String title;
    public String message;
    public String itemType;
    public String itemId;
    public String url;
    public String image;
    public String tileType;
    public String notificationTitle;
    public boolean ongoing;
    public boolean showBuy;
    public String phoneNumber;
    public String topicUrl;
    public long dismissAfter;
}
