/*
 * Holds a receipt result: receipt info, the goods as FreeTaskGoodsInfo, the address and share
 * data.
 */
package com.alsarex.brand.garromex.entity;

public class ReceiveData {

    public ReceiveInfo info;
    public FreeTaskGoodsInfo good_info;
    public AddressBean address_info;
    public ShareInfo share_info;


    /**
     * Receipt status, code and QR value, plus the receive type as strings.
     */
    public static class ReceiveInfo {

        public String status;
        public String receive_code;
        public String receive_code_qr;
        public String receive_type;
    }

}
