/*
 * Replacement server (see StubServer): midnight-snack orders — the car-pass page the snack lists
 * page through, invoice records and their PDF files, the snack users by status, and the user
 * search that picks a ticket checker.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;
import static com.solnevex.stub.StubServer.page;

class MidnightSnackApi {
    static void register() {
        api("/api/CarPass/CarPassPage", req -> {
            req.user();
            return StubServer.pageOf(DATA.getJSONArray("midnight_car_passes"),
                    Integer.parseInt(req.get("pageIndex")), Integer.parseInt(req.get("pageSize")));
        });
        api("/gateway/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordModel", req -> {
            req.user();
            JSONObject record = find(DATA.getJSONArray("midnight_invoice_records"), "id", req.get("id"));
            if (record == null) {
                throw new StubServer.Fail(1, "发票记录不存在");
            }
            JSONObject shown = (JSONObject) record.clone();
            String file = (String) shown.remove("pdfFile");
            shown.put("pdfUrl", file.isEmpty() ? "" : req.base + "/midnight/invoice/" + file);
            return shown;
        });
        // the invoice files: the PDF of each record whose file is one
        JSONArray records = DATA.getJSONArray("midnight_invoice_records");
        for (int i = 0; i < records.size(); i++) {
            final JSONObject record = records.getJSONObject(i);
            if (record.getString("pdfFile").endsWith(".pdf")) {
                page("/midnight/invoice/" + record.getString("pdfFile"), req -> pdf(record));
            }
        }
        api("/api/MidnightSnack/GetUserList", req -> {
            req.user();
            String status = req.get("status");
            JSONArray users = new JSONArray();
            for (Object o : DATA.getJSONArray("midnight_users")) {
                JSONObject user = (JSONObject) o;
                if ("-1".equals(status) || user.getString("status").equals(status)) {
                    users.add(user);
                }
            }
            return users;
        });
        api("/api/park_user/QueryUser", req -> {
            String park = req.user().getString("park_id");
            String keyword = req.get("keyword");
            JSONArray users = new JSONArray();
            for (Object o : DATA.getJSONArray("users")) {
                JSONObject user = (JSONObject) o;
                if (park.equals(user.getString("park_id")) && (user.getString("user_name").contains(keyword)
                        || user.getString("user_account").contains(keyword))) {
                    JSONObject shown = (JSONObject) user.clone();
                    shown.remove("user_pwd");
                    users.add(shown);
                }
            }
            return users;
        });
    }

    /** A one-page PDF (ASCII, as the page text) showing the invoice's number, code and amount. */
    static String pdf(JSONObject record) {
        String text = "BT /F1 14 Tf 24 100 Td (Invoice " + record.getString("invoiceNumber") + ") Tj 0 -24 Td (Code "
                + record.getString("invoiceCode") + ") Tj 0 -24 Td (Amount " + record.getLongValue("totalAmount") / 100.0 + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.toString().getBytes(StandardCharsets.US_ASCII).length));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        return out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
