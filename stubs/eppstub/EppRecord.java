// Stand-in for the EPP attendance server, for runs and tests here (not the real server).
// One attendance record as the stub holds it in memory.
package eppstub;

/** An attendance record of one user; dates are "dd.MM.yyyy HH:mm:ss", departure null while open. */
public final class EppRecord {
    public final int id;
    public final String userId;
    public String arrival;
    public String arrivalcomment;
    public String departure;
    public String departurecomment;
    public String actTypeId;
    public String locId;

    EppRecord(int id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    EppRecord copy() {
        EppRecord c = new EppRecord(id, userId);
        c.arrival = arrival;
        c.arrivalcomment = arrivalcomment;
        c.departure = departure;
        c.departurecomment = departurecomment;
        c.actTypeId = actTypeId;
        c.locId = locId;
        return c;
    }

    @Override
    public String toString() {
        return "EppRecord{" + id + ", user " + userId + ", " + arrival + " - " + departure + ", "
                + actTypeId + ", " + locId + ", '" + arrivalcomment + "', '" + departurecomment + "'}";
    }
}
