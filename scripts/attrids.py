"""Gives the app attrs that first-commit code reads by literal id (app.receiver.AttrIds) those ids inside the
compiled XML of resources.ap_: aapt (v1) must put attr at type 0x01, so the literal 0x7f04.... ids cannot be
assigned at link time. Rewrites the resource-id map of each binary XML (attr name -> id); order is kept
because these attrs are the app's last ones and map to ascending ids."""
import re, struct, sys, zipfile, shutil
ap, rtxt = sys.argv[1], sys.argv[2]
want = {'sizeText': 0x7f040394, 'weightText': 0x7f040395, 'itemIcon': 0x7f040525, 'itemTitle': 0x7f040526,
        'itemDivider': 0x7f040527}
ids = {int(v, 16): want[n] for n, v in re.findall(r'^int attr (\w+) (0x[0-9a-f]+)$', open(rtxt).read(), re.M) if n in want}

def patch(b):
    b = bytearray(b)
    pos = struct.unpack_from('<H', b, 2)[0]          # header size of RES_XML_TYPE
    while pos < len(b):
        typ, hsz, size = struct.unpack_from('<HHI', b, pos)
        if typ == 0x0180:                             # RES_XML_RESOURCE_MAP_TYPE
            for i in range(pos + hsz, pos + size, 4):
                v = struct.unpack_from('<I', b, i)[0]
                if v in ids:
                    struct.pack_into('<I', b, i, ids[v])
        pos += size
    return bytes(b)

tmp = ap + '.tmp'
with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, 'w') as zout:
    for it in zin.infolist():
        data = zin.read(it.filename)
        if it.filename.startswith('res/') and it.filename.endswith('.xml') and data[:2] == b'\x03\x00':
            data = patch(data)
        zout.writestr(it, data)
shutil.move(tmp, ap)
