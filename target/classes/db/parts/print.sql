-- Voucher print layouts: the layout file (under info/print/) of each print key; IS_DEFAULT = 'YES' marks the one used.
CREATE TABLE PRINT_SETUP (
    ID BIGINT NOT NULL GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    PRINT_KEY VARCHAR(50) NOT NULL,
    FILE_NAME VARCHAR(200) NOT NULL,
    IS_DEFAULT VARCHAR(3) DEFAULT 'NO'
);
INSERT INTO PRINT_SETUP (PRINT_KEY, FILE_NAME, IS_DEFAULT) VALUES
    ('invoice', 'vch_invoice.jasper', 'YES'),
    ('purchase_inv', 'vch_purchase_inv.jasper', 'YES'),
    ('sale_return_inv', 'vch_sale_return_inv.jasper', 'YES'),
    ('purchase_return_inv', 'vch_purchase_return_inv.jasper', 'YES'),
    ('sale_order', 'vch_sale_order.jasper', 'YES'),
    ('purchase_order', 'vch_purchase_order.jasper', 'YES'),
    ('challan', 'vch_challan.jasper', 'YES'),
    ('gr_note', 'vch_gr_note.jasper', 'YES'),
    ('proforma', 'vch_proforma.jasper', 'YES'),
    ('quotation', 'vch_quotation.jasper', 'YES'),
    ('consumption', 'vch_consumption.jasper', 'YES'),
    ('production', 'vch_production.jasper', 'YES'),
    ('purchase_estimate', 'vch_purchase_estimate.jasper', 'YES'),
    ('debit_vch', 'vch_debit_vch.jasper', 'YES'),
    ('credit_vch', 'vch_credit_vch.jasper', 'YES');
