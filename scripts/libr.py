"""Writes R.java for each library package (from its AAR's R.txt) with the app's ids from aapt's R.txt,
and a copy of the app's R for the packages whose R the first commit reads for the app's own resources."""
import os, re, sys, glob

T, G = sys.argv[1], sys.argv[2]
app = {}
for line in open(os.path.join(T, 'rtxt', 'R.txt')):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, val)

def write(pkg, entries):
    d = os.path.join(G, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    bytype = {}
    for typ, name in entries:
        if (typ, name) in app:
            bytype.setdefault(typ, []).append(name)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, names in bytype.items():
            f.write('    public static final class %s {\n' % typ)
            for name in names:
                kind, val = app[(typ, name)]
                f.write('        public static final %s %s = %s;\n' % (kind, name, val))
            f.write('    }\n')
        f.write('}\n')

done = {'com.ralsarix.ilauncher.lite'}
for pkg in ('com.karumi.dexter', 'com.applovin.sdk', 'com.ironsource.sdk.mediation'):
    write(pkg, list(app.keys()))
    done.add(pkg)
for rtxt in sorted(glob.glob(os.path.join(T, 'aar', '*', 'R.txt'))):
    d = os.path.dirname(rtxt)
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
    if not m or m.group(1) in done:
        continue
    done.add(m.group(1))
    entries = []
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) >= 3:
            entries.append((parts[1], parts[2]))
    write(m.group(1), dict.fromkeys(entries))
