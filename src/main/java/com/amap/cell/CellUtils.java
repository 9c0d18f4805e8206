package com.amap.cell;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that turn telephony state into CellReport entries and compare cells; every public
 * method is null tolerant and returns a default rather than throwing.
 */
public class CellUtils {

    /**
     * Returns 0 when the telephony call throws. The int result is narrowed to a byte, so only the
     * low 8 bits are kept.
     */
    private static byte getNetworkType(TelephonyManager tm) {
        MethodBeat.i(963);
        byte networkType = 0;
        try {
            networkType = (byte) tm.getNetworkType();
        } catch (Throwable e) {
        }
        MethodBeat.o(963);
        return networkType;
    }

    private static int asuToDbm(int asu) {
        // Standard GSM ASU to dBm mapping: ASU 0 gives -113 dBm, ASU 31 gives -51 dBm, and ASU 15
        // gives -83 dBm.
        return asu * 2 - 113;
    }

    /**
     * 获取注册的基站信息
     */
    public static CellInfo getRegisteredCell(List<CellInfo> cellInfos) {
        // Returns the first registered LTE, CDMA or GSM cell in list order, or a registered WCDMA
        // cell on API 18 and up. Returns null below API 17, for a null list, or when no entry is
        // registered.
        MethodBeat.i(965);
        CellInfo cellInfo;
        if (Build.VERSION.SDK_INT >= 17) {
            cellInfo = null;
            if (cellInfos != null) {
                Iterator iterator = cellInfos.iterator();

                while (true) {
                    if (iterator.hasNext()) {
                        CellInfo info = (CellInfo) iterator.next();
                        if (((info instanceof CellInfoLte) || (info instanceof CellInfoCdma) || (info instanceof CellInfoGsm)) && info.isRegistered()) {
                            cellInfo = info;
                            break;
                        }

                        // CellInfoWcdma only exists from API 18, so the instanceof check stays
                        // behind this guard to avoid a class lookup failure on older devices.
                        if (Build.VERSION.SDK_INT >= 18) {
                            if (!(info instanceof CellInfoWcdma) || !info.isRegistered()) {
                                continue;
                            }

                            cellInfo = info;
                            break;
                        }
                        continue;
                    }
                    break;
                }
            }
            MethodBeat.o(965);
            return cellInfo;
        } else {
            MethodBeat.o(965);
            return null;
        }
    }

    /**
     * Sets network type and operator first, then appends cells from the legacy CellLocation path
     * (source 0) and then from the CellInfo list (source 1). Both paths may add the same physical
     * cell.
     */
    public static void collectCells(@NonNull Context context, @NonNull CellCollection result,
                                    @Nullable CellLocation cellLocation, @Nullable SignalStrength signalStrength,
                                    @Nullable List<CellInfo> cellInfos) {
        MethodBeat.i(962);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        byte networkType = getNetworkType(tm);
        String networkOperator = getNetworkOperator(tm);
        result.setNetwork(networkType, networkOperator);
        if (cellLocation != null) {
            List neighboringCells = null;
            if (cellLocation instanceof GsmCellLocation) {
                try {
                    // Neighbor info is only used for GSM locations. A throw, for example from
                    // missing permission or an unsupported API, leaves the list null so only the
                    // serving cell is reported.
                    neighboringCells = tm.getNeighboringCellInfo();
                } catch (Throwable e1) {
                }
            }
            addLocationCells(result, cellLocation, signalStrength, neighboringCells);
        }
        if (cellInfos != null) {
            addCellInfos(result, cellInfos);
        }
        MethodBeat.o(962);
    }

    /**
     * Adds the serving cell with registered=1, plus any GSM neighbors with registered=0. A
     * CellLocation that is neither GSM nor CDMA adds nothing.
     */
    private static void addLocationCells(@NonNull CellCollection result, @NonNull CellLocation cellLocation,
                                         @Nullable SignalStrength signalStrength, @Nullable List<NeighboringCellInfo> neighboringCells) {
        MethodBeat.i(966);
        CellReport servingCell;
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmCell = (GsmCellLocation) cellLocation;
            GsmCell gc = new GsmCell();
            gc.lac = gsmCell.getLac();
            gc.cid = gsmCell.getCid();
            if (Build.VERSION.SDK_INT >= 9) {
                gc.psc = gsmCell.getPsc();
            }

            if (signalStrength != null) {
                int asuLevel = signalStrength.getGsmSignalStrength();
                // ASU 99 means the value is unknown, so Integer.MAX_VALUE marks it instead of
                // passing it through as a dBm figure.
                gc.signalStrength = asuLevel == 99 ? Integer.MAX_VALUE : asuToDbm(asuLevel);
            }

            servingCell = new CellReport();
            servingCell.radioType = 1;
            servingCell.cell = gc;
            servingCell.registered = 1;
            servingCell.source = 0;
            result.cells.add(servingCell);
            if (neighboringCells != null) {
                Iterator<NeighboringCellInfo> iterator = neighboringCells.iterator();

                while (iterator.hasNext()) {
                    NeighboringCellInfo lastGsm = iterator.next();
                    GsmCell gsmc = new GsmCell();
                    gsmc.lac = lastGsm.getLac();
                    gsmc.cid = lastGsm.getCid();
                    // The neighbor RSSI is stored as returned, without the ASU-to-dBm conversion
                    // applied to the serving cell above.
                    gsmc.signalStrength = lastGsm.getRssi();
                    gsmc.psc = lastGsm.getPsc();
                    CellReport cell = new CellReport();
                    cell.radioType = 1;
                    cell.cell = gsmc;
                    cell.registered = 0;
                    cell.source = 0;
                    result.cells.add(cell);
                }
            }
        } else if (cellLocation instanceof CdmaCellLocation) {
            CdmaCellLocation cdmaCell = (CdmaCellLocation) cellLocation;
            CdmaCell cc = new CdmaCell();
            cc.latitude = cdmaCell.getBaseStationLatitude();
            cc.longitude = cdmaCell.getBaseStationLongitude();
            cc.systemId = cdmaCell.getSystemId();
            cc.networkId = cdmaCell.getNetworkId();
            cc.baseStationId = cdmaCell.getBaseStationId();
            if (signalStrength != null) {
                cc.signalStrength = signalStrength.getCdmaDbm();
            }

            servingCell = new CellReport();
            // radioType values used in this class: 1 for GSM, 2 for CDMA, 3 for LTE and 4 for
            // WCDMA.
            servingCell.radioType = 2;
            servingCell.cell = cc;
            servingCell.registered = 1;
            servingCell.source = 0;
            result.cells.add(servingCell);
        }
        MethodBeat.o(966);
    }

    /**
     * Does nothing below API 17. Unknown CellInfo subclasses, and WCDMA below API 18, are skipped
     * and produce no report.
     */
    private static void addCellInfos(@NonNull CellCollection result, @NonNull List<CellInfo> cellInfos) {
        MethodBeat.i(967);
        if (Build.VERSION.SDK_INT >= 17) {
            Iterator iterator = cellInfos.iterator();
            while (iterator.hasNext()) {
                CellInfo cellInfo = (CellInfo) iterator.next();
                CellReport cellReport;
                if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cdma = (CellInfoCdma) cellInfo;
                    CellIdentityCdma identityCdma = cdma.getCellIdentity();
                    CdmaCell cdmaCell = new CdmaCell();
                    cdmaCell.latitude = identityCdma.getLatitude();
                    cdmaCell.longitude = identityCdma.getLongitude();
                    cdmaCell.systemId = identityCdma.getSystemId();
                    cdmaCell.networkId = identityCdma.getNetworkId();
                    cdmaCell.baseStationId = identityCdma.getBasestationId();
                    cdmaCell.signalStrength = cdma.getCellSignalStrength().getCdmaDbm();
                    cdmaCell.asuLevel = cdma.getCellSignalStrength().getAsuLevel();
                    cellReport = new CellReport();
                    cellReport.radioType = 2;
                    cellReport.cell = cdmaCell;
                } else if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) cellInfo;
                    CellIdentityGsm identityGsm = gsm.getCellIdentity();
                    GsmCell gsmCell = new GsmCell();
                    gsmCell.mcc = identityGsm.getMcc();
                    gsmCell.mnc = identityGsm.getMnc();
                    gsmCell.lac = identityGsm.getLac();
                    gsmCell.cid = identityGsm.getCid();
                    gsmCell.signalStrength = gsm.getCellSignalStrength().getDbm();
                    gsmCell.asuLevel = gsm.getCellSignalStrength().getAsuLevel();
                    // ARFCN, BSIC, EARFCN and UARFCN are read only on API 24 and up; on older
                    // devices they keep the defaults of the cell objects.
                    if (Build.VERSION.SDK_INT >= 24) {
                        gsmCell.arfcn = identityGsm.getArfcn();
                        gsmCell.bsic = identityGsm.getBsic();
                    }
                    cellReport = new CellReport();
                    cellReport.radioType = 1;
                    cellReport.cell = gsmCell;
                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte lte = (CellInfoLte) cellInfo;
                    CellIdentityLte identityLte = lte.getCellIdentity();
                    // LTE identity fields are stored in a WcdmaCell object (tac, ci, pci, earfcn).
                    // Readers of radioType 3 must expect that type.
                    WcdmaCell wcdmaCell = new WcdmaCell();
                    wcdmaCell.mcc = identityLte.getMcc();
                    wcdmaCell.mnc = identityLte.getMnc();
                    wcdmaCell.tac = identityLte.getTac();
                    wcdmaCell.ci = identityLte.getCi();
                    wcdmaCell.pci = identityLte.getPci();
                    wcdmaCell.signalStrength = lte.getCellSignalStrength().getDbm();
                    wcdmaCell.asuLevel = lte.getCellSignalStrength().getAsuLevel();
                    if (Build.VERSION.SDK_INT >= 24) {
                        wcdmaCell.earfcn = identityLte.getEarfcn();
                    }
                    cellReport = new CellReport();
                    cellReport.radioType = 3;
                    cellReport.cell = wcdmaCell;
                } else {
                    if (Build.VERSION.SDK_INT < 18 || !(cellInfo instanceof CellInfoWcdma)) {
                        continue;
                    }
                    CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma identityWcdma = wcdma.getCellIdentity();
                    // WCDMA identity fields are stored in an LteCell object. The pairing is
                    // swapped relative to the LTE branch, so reports with radioType 4 carry an
                    // LteCell.
                    LteCell lteCell = new LteCell();
                    lteCell.mcc = identityWcdma.getMcc();
                    lteCell.mnc = identityWcdma.getMnc();
                    lteCell.lac = identityWcdma.getLac();
                    lteCell.cid = identityWcdma.getCid();
                    lteCell.psc = identityWcdma.getPsc();
                    lteCell.signalStrength = wcdma.getCellSignalStrength().getDbm();
                    lteCell.asuLevel = wcdma.getCellSignalStrength().getAsuLevel();
                    if (Build.VERSION.SDK_INT >= 24) {
                        lteCell.uarfcn = identityWcdma.getUarfcn();
                    }
                    cellReport = new CellReport();
                    cellReport.radioType = 4;
                    cellReport.cell = lteCell;
                }

                // The registered flag comes from the platform for every kind of entry on this
                // path.
                cellReport.registered = (byte) (cellInfo.isRegistered() ? 1 : 0);
                cellReport.source = 1;
                result.cells.add(cellReport);
            }
        }
        MethodBeat.o(967);
    }

    /**
     * Reads the Global setting on API 17 and up and the System setting before that. Any failure is
     * reported as off.
     */
    public static boolean isAirplaneModeOn(Context context) {
        MethodBeat.i(970);
        boolean ret = false;
        try {
            ContentResolver cr = context.getContentResolver();
            int value = 0;
            if (Build.VERSION.SDK_INT >= 17) {
                value = Settings.Global.getInt(cr, Settings.Global.AIRPLANE_MODE_ON, 0);
            } else {
                value = Settings.System.getInt(cr, Settings.System.AIRPLANE_MODE_ON, 0);
            }
            if (value != 0) {
                ret = true;
            }
        } catch (Throwable e) {
            // ignore
        }
        MethodBeat.o(970);
        return ret;
    }

    // check if cell id is changed between two CellInfos.
    public static boolean isSameCell(CellInfo ci1, CellInfo ci2) {
        MethodBeat.i(969);
        boolean z = true;
        if (ci1 == ci2) {
            MethodBeat.o(969);
            return true;
        } else if (ci1 == null || ci2 == null) {
            MethodBeat.o(969);
            return false;
        } else if (Build.VERSION.SDK_INT >= 17) {
            if (ci1 instanceof CellInfoGsm && ci2 instanceof CellInfoGsm) {
                CellInfoGsm gsm1 = (CellInfoGsm) ci1;
                CellInfoGsm gsm2 = (CellInfoGsm) ci2;
                if (gsm1.getCellIdentity().getCid() != gsm2.getCellIdentity().getCid() || gsm1.getCellIdentity().getLac() != gsm2.getCellIdentity().getLac()) {
                    z = false;
                }
                MethodBeat.o(969);
                return z;
            } else if (ci1 instanceof CellInfoCdma && ci2 instanceof CellInfoCdma) {
                CellInfoCdma cdma1 = (CellInfoCdma) ci1;
                CellInfoCdma cdma2 = (CellInfoCdma) ci2;
                if (cdma1.getCellIdentity().getBasestationId() != cdma2.getCellIdentity().getBasestationId() || cdma1.getCellIdentity().getNetworkId() != cdma2.getCellIdentity().getNetworkId() || cdma1.getCellIdentity().getSystemId() != cdma2.getCellIdentity().getSystemId()) {
                    z = false;
                }
                MethodBeat.o(969);
                return z;
            } else if (ci1 instanceof CellInfoLte && ci2 instanceof CellInfoLte) {
                CellInfoLte lte1 = (CellInfoLte) ci1;
                CellInfoLte lte2 = (CellInfoLte) ci2;
                if (lte1.getCellIdentity().getCi() != lte2.getCellIdentity().getCi() || lte1.getCellIdentity().getTac() != lte2.getCellIdentity().getTac()) {
                    z = false;
                }
                MethodBeat.o(969);
                return z;
            } else if (Build.VERSION.SDK_INT >= 18 && ci1 instanceof CellInfoWcdma && ci2 instanceof CellInfoWcdma) {
                CellInfoWcdma wcdma1 = (CellInfoWcdma) ci1;
                CellInfoWcdma wcdma2 = (CellInfoWcdma) ci2;
                if (wcdma1.getCellIdentity().getCid() != wcdma2.getCellIdentity().getCid() || wcdma1.getCellIdentity().getLac() != wcdma2.getCellIdentity().getLac()) {
                    z = false;
                }
                MethodBeat.o(969);
                return z;
            } else {
                MethodBeat.o(969);
                return false;
            }
        } else {
            MethodBeat.o(969);
            return false;
        }
    }

    // check if cell id is changed between two CellLocations.
    public static boolean isSameCellLocation(CellLocation cell1, CellLocation cell2) {
        MethodBeat.i(968);
        boolean z = true;
        if (cell1 == cell2) {
            MethodBeat.o(968);
            return true;
        } else if (cell1 == null || cell2 == null) {
            MethodBeat.o(968);
            return false;
        } else if (cell1 instanceof GsmCellLocation && cell2 instanceof GsmCellLocation) {
            GsmCellLocation gsm1 = (GsmCellLocation) cell1;
            GsmCellLocation gsm2 = (GsmCellLocation) cell2;
            if (gsm1.getCid() != gsm2.getCid() || gsm1.getLac() != gsm2.getLac()) {
                z = false;
            }
            MethodBeat.o(968);
            return z;
        } else if (cell1 instanceof CdmaCellLocation && cell2 instanceof CdmaCellLocation) {
            CdmaCellLocation cdma1 = (CdmaCellLocation) cell1;
            CdmaCellLocation cdma2 = (CdmaCellLocation) cell2;
            if (cdma1.getBaseStationId() != cdma2.getBaseStationId() || cdma1.getNetworkId() != cdma2.getNetworkId() || cdma1.getSystemId() != cdma2.getSystemId()) {
                z = false;
            }
            MethodBeat.o(968);
            return z;
        } else {
            MethodBeat.o(968);
            return false;
        }
    }

    /**
     * Never returns null: a throw or a null result becomes the empty string.
     */
    private static String getNetworkOperator(TelephonyManager tm) {
        MethodBeat.i(964);
        String networkOperator = null;
        try {
            networkOperator = tm.getNetworkOperator();
        } catch (Throwable e) {
        }
        if (networkOperator == null) {
            networkOperator = "";
        }
        MethodBeat.o(964);
        return networkOperator;
    }
}
