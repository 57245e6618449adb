package it.elvotia.android.microboxlib.data;

/**
 * Questa classe mantiene i dati rilevati ad ogni campionatura
 */
public class Sample {


    /**
     * The fields are package-private, so code in this package can set them without the setters;
     * index has no getter here.
     */
    int index;
    /**
     * la velocita
     */
    float speed;
    /**
     * la direzione
     */
    float heading;
    /**
     * Il timestamp in secondi
     */
    int seconds;
    /**
     * Il numero di satelliti agganciati
     */
    int satellites;
    /**
     * L'accuratezza del fix
     */
    int accuracy;
    /**
     * il valore del battery level
     */
    int batteryLevel;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getHeading() {
        return heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSatellites() {
        return satellites;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }


    public long getTimeMillis() {
        // The long literal makes the product a long: 3,000,000 s gives 3,000,000,000 ms, which
        // would overflow int.
        return seconds*1000l;
    }

    public void setIndex(int count) {
        index=count;
    }
}
