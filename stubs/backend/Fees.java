// Stand-in for the courier's backend (see BackendServer): the price list of send-a-parcel. A fee is
// computed from the weight, the service (COD and insured values), the area (same province or not,
// remote postcodes) and the destination country; the app multiplies a per-piece fee by the pieces.
package backend;

import java.util.Arrays;
import java.util.List;

public final class Fees {
    /** Thai baht for the first kilogram and for each further one (rounded up), in and across provinces. */
    public static final double FIRST_KG = 30, NEXT_KG = 10, OTHER_PROVINCE = 10;
    /** COD service: 3% of the amount, at least 10. Insurance: 1% of the value, at least 5. */
    public static final double COD_RATE = 0.03, COD_MIN = 10, INSURE_RATE = 0.01, INSURE_MIN = 5;
    /** Remote-area surcharge per piece. */
    public static final double REMOTE_FEE = 50;
    /** Remote areas: the deep-south provinces (postcodes 94, 95, 96) and the Gulf islands. */
    static final List<String> REMOTE_PREFIXES = Arrays.asList("94", "95", "96", "84280", "84310", "84320", "84330", "84360");

    private Fees() {
    }

    /** One fee, split as the app shows it. */
    public static class Fee {
        public double postFee;
        public double codServiceFee;
        public double insuranceServiceFee;
        public double remoteFee;

        public double total() {
            return round(postFee + codServiceFee + insuranceServiceFee + remoteFee);
        }

        public Fee times(int pieces) {
            Fee f = new Fee();
            f.postFee = round(postFee * pieces);
            f.codServiceFee = round(codServiceFee * pieces);
            f.insuranceServiceFee = round(insuranceServiceFee * pieces);
            f.remoteFee = round(remoteFee * pieces);
            return f;
        }

        public Fee plus(Fee o) {
            Fee f = new Fee();
            f.postFee = round(postFee + o.postFee);
            f.codServiceFee = round(codServiceFee + o.codServiceFee);
            f.insuranceServiceFee = round(insuranceServiceFee + o.insuranceServiceFee);
            f.remoteFee = round(remoteFee + o.remoteFee);
            return f;
        }
    }

    public static boolean isRemote(String postcode) {
        if (postcode == null) return false;
        for (String p : REMOTE_PREFIXES) if (postcode.trim().startsWith(p)) return true;
        return false;
    }

    /** Kilograms charged: whole kilograms rounded up, at least one. */
    static double chargedKg(double weight) {
        return Math.max(1, Math.ceil(weight - 1e-9));
    }

    /**
     * The fee of one piece. destCountry TH (or null) is domestic; CN and MY are priced by the kilogram
     * with no remote surcharge.
     */
    public static Fee of(double weight, double codValue, double insuredValue, long senderProvinceId,
                         long addresseeProvinceId, String addresseePostcode, String destCountry) {
        Fee f = new Fee();
        double kg = chargedKg(weight);
        if ("CN".equals(destCountry)) {
            f.postFee = 250 + 90 * (kg - 1);
        } else if ("MY".equals(destCountry)) {
            f.postFee = 180 + 60 * (kg - 1);
        } else {
            f.postFee = FIRST_KG + NEXT_KG * (kg - 1) + (senderProvinceId != addresseeProvinceId ? OTHER_PROVINCE : 0);
            f.remoteFee = isRemote(addresseePostcode) ? REMOTE_FEE : 0;
        }
        f.codServiceFee = codValue > 0 ? Math.max(COD_MIN, round(codValue * COD_RATE)) : 0;
        f.insuranceServiceFee = insuredValue > 0 ? Math.max(INSURE_MIN, round(insuredValue * INSURE_RATE)) : 0;
        f.postFee = round(f.postFee);
        return f;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
