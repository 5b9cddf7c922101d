package caltalin.ron.com.caltalin;

/**
 * One dream: its title, its cost and the name of its icon.
 */
public class DreamObject {

    private String title;
    private long cost;
    private String imageURL;

    public DreamObject(String title, long cost, String imageURL) {
        this.title = title;
        this.cost = cost;
        this.imageURL = imageURL;
    }

    public String getTitle() {
        return title;
    }

    public long getCost() {
        return cost;
    }

    /**
     * Cost is the only field that can change after construction; the title and the icon name stay
     * as given.
     */
    public void setCost(long cost) {
        this.cost = cost;
    }

    public String getImageURL() {
        return imageURL;
    }
}
