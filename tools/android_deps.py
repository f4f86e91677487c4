#!/usr/bin/env python3
"""Make Android dependencies usable by a plain Maven build.

usage: android_deps.py DEPS_POM LOCAL_REPO OUT_DIR

1. Collects (POMs only) the dependency graph of DEPS_POM with maven-dependency-plugin:tree.
2. Keeps one version per groupId:artifactId (the highest, as Gradle would).
3. Downloads every artifact once, as .aar when its POM says packaging aar, else as .jar.
4. For every AAR: writes its classes.jar (merged with libs/*.jar) as <a>-<v>.jar beside the
   .aar in the local repository, and unpacks res/, R.txt, AndroidManifest.xml to OUT_DIR/aars/.
5. Installs two flat POMs into the local repository: com.jaldeza.kvsynology.gen:android-main:1.0 (compile/runtime
   artifacts) and com.jaldeza.kvsynology.gen:android-test:1.0 (test-only artifacts); each lists every artifact
   as a jar with all transitive dependencies excluded.
"""
import os, re, subprocess, sys, zipfile, shutil, io

deps_pom, repo, out = (os.path.abspath(x) for x in sys.argv[1:4])
os.makedirs(out, exist_ok=True)
GEN = 'com.jaldeza.kvsynology.gen'
MVN = ['mvn', '-B', '-q', f'-Dmaven.repo.local={repo}']

# Debian's aapt and the framework-res.apk it compiles against (used by tools/aapt_package.py)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
if not shutil.which('aapt') or not os.path.exists(FRAMEWORK):
    print('installing aapt and android-framework-res with apt-get')
    sudo = [] if os.geteuid() == 0 else ['sudo']
    subprocess.run(sudo + ['apt-get', 'update', '-qq'], check=True)
    subprocess.run(sudo + ['apt-get', 'install', '-y', '-qq', 'aapt', 'android-framework-res'], check=True,
                   env=dict(os.environ, DEBIAN_FRONTEND='noninteractive'))

# nothing to do when the graph and this script are unchanged and the outputs are still there
import hashlib
stamp_path = os.path.join(out, 'android-deps.stamp')
stamp = hashlib.sha256(open(deps_pom, 'rb').read() + open(__file__, 'rb').read() + repo.encode()).hexdigest()
flat = [os.path.join(repo, *GEN.split('.'), a, '1.0', f'{a}-1.0.pom') for a in ('android-main', 'android-test')]
if (os.path.exists(stamp_path) and open(stamp_path).read() == stamp
        and all(os.path.exists(f) for f in flat) and os.path.exists(os.path.join(out, 'aars.txt'))):
    print('android deps: up to date')
    sys.exit(0)
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'


def vkey(v):
    return [(0, int(x), '') if x.isdigit() else (1, 0, x) for x in re.split(r'[.\-]', v)]


def path(g, a, v, ext):
    return os.path.join(repo, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')


def packaging(g, a, v):
    try:
        txt = open(path(g, a, v, 'pom'), encoding='utf-8').read()
    except OSError:
        return 'jar'
    m = re.search(r'<packaging>\s*([\w\-]+)\s*</packaging>', txt)
    return m.group(1) if m else 'jar'


# 1. collect (POMs only), 2. one version per groupId:artifactId.
# Maven keeps the nearest version; Gradle (which the AARs were built for) the highest. So the tree is
# collected verbosely, and every GA whose highest seen version is not the one kept gets pinned in a
# copy of DEPS_POM's dependencyManagement, until the kept versions are the highest.
pat = re.compile(r'([\w.\-]+):([\w.\-]+):([\w\-]+):(?:([\w.\-]+):)?([^:\s()]+):(compile|runtime|test|provided|system)')
base = open(deps_pom, encoding='utf-8').read()
MARK = '<dependencyManagement>\n    <dependencies>\n'
if MARK not in base:
    sys.exit(f'{deps_pom}: expected "<dependencyManagement>" then "<dependencies>" on the next line')
# every managed entry of DEPS_POM also as an aar-typed twin
base = re.sub(r'(      <dependency><groupId>[^<]+</groupId><artifactId>[^<]+</artifactId><version>[^<]+</version>)</dependency>\n',
              lambda m: m.group(0) + m.group(1) + '<type>aar</type></dependency>\n', base)
pins = {}
for attempt in range(8):
    work_pom = os.path.join(out, 'deps-pinned.pom.xml')
    extra = ''.join(
        f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>\n'
        f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></dependency>\n'
        for (g, a), v in sorted(pins.items()))
    open(work_pom, 'w', encoding='utf-8').write(
        base.replace(MARK, MARK + extra, 1))
    tree = os.path.join(out, 'tree.txt')
    r = subprocess.run(MVN + ['-f', work_pom, f'{DEP_PLUGIN}:tree', '-Dverbose=true', f'-DoutputFile={tree}'],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('dependency:tree failed:\n' + r.stdout[-4000:] + r.stderr[-2000:])
    nodes = {}   # (g,a) -> {'v': kept version, 'max': highest seen, 'main': bool, 'types': set}
    for line in open(tree, encoding='utf-8').read().splitlines()[1:]:
        m = pat.search(line)
        if not m:
            continue
        g, a, t, cls, v, scope = m.groups()
        if cls:
            continue
        omitted = 'omitted for' in line
        n = nodes.setdefault((g, a), {'v': None, 'max': v, 'main': False, 'types': set()})
        if vkey(v) > vkey(n['max']):
            n['max'] = v
        if not omitted:
            n['types'].add(t)
            if n['v'] is None or vkey(v) > vkey(n['v']):
                n['v'] = v
            if scope in ('compile', 'runtime', 'provided'):
                n['main'] = True
    behind = {k: n['max'] for k, n in nodes.items() if n['v'] is not None and n['v'] != n['max']}
    if not behind:
        break
    print('pinning to highest version:', ', '.join(f'{g}:{a}:{v}' for (g, a), v in sorted(behind.items())))
    pins.update(behind)
nodes = {k: n for k, n in nodes.items() if n['v'] is not None}

# 3. download: one flat POM with every artifact in its real type
fetch = []
for (g, a), n in sorted(nodes.items()):
    p = packaging(g, a, n['v'])
    if p == 'pom':
        n['kind'] = 'pom'
        continue
    n['kind'] = 'aar' if (p == 'aar' or 'aar' in n['types']) else 'jar'
    want = path(g, a, n['v'], n['kind'])
    if not os.path.exists(want):
        fetch.append((g, a, n['v'], n['kind']))


def flat_pom(gid, aid, items, extra=''):
    ds = ''.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        + (f'<type>{t}</type>' if t != 'jar' else '')
        + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for g, a, v, t in items)
    return (f'<?xml version="1.0" encoding="UTF-8"?>\n<project xmlns="http://maven.apache.org/POM/4.0.0">\n'
            f'  <modelVersion>4.0.0</modelVersion>\n  <groupId>{gid}</groupId>\n  <artifactId>{aid}</artifactId>\n'
            f'  <version>1.0</version>\n  <packaging>pom</packaging>\n{extra}  <dependencies>\n{ds}  </dependencies>\n</project>\n')


while fetch:
    fp = os.path.join(out, 'fetch-pom.xml')
    open(fp, 'w').write(flat_pom(GEN, 'fetch', fetch).replace('<packaging>pom</packaging>', '<packaging>jar</packaging>'))
    r = subprocess.run(MVN + ['-f', fp, f'{DEP_PLUGIN}:resolve'], capture_output=True, text=True)
    if r.returncode == 0:
        break
    # drop artifacts that the repository does not have (e.g. a KMP root without a file) and retry
    missing = set(re.findall(r'([\w.\-]+):([\w.\-]+):(?:aar|jar):([\w.\-]+)', r.stdout.split('could not be resolved:')[-1].split('\n')[0]))
    if not missing:
        sys.exit('fetch failed:\n' + r.stdout[-4000:])
    print('not in repository, skipped:', sorted(missing))
    for g, a, v in missing:
        nodes[(g, a)]['kind'] = 'missing'
    fetch = [f for f in fetch if f[:3] not in missing]

# 4. AAR -> jar beside it, resources to out/aars
aars_dir = os.path.join(out, 'aars')
shutil.rmtree(aars_dir, ignore_errors=True)
os.makedirs(aars_dir)
res_list = []
for (g, a), n in sorted(nodes.items()):
    if n['kind'] != 'aar':
        continue
    v = n['v']
    aar = path(g, a, v, 'aar')
    jar = path(g, a, v, 'jar')
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if not os.path.exists(jar) or os.path.getmtime(jar) < os.path.getmtime(aar):
            # merge classes.jar and libs/*.jar into one jar
            seen = set()
            tmp = jar + '.tmp'
            with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as zo:
                for inner in ['classes.jar'] + [x for x in names if x.startswith('libs/') and x.endswith('.jar')]:
                    if inner not in names:
                        continue
                    with zipfile.ZipFile(io.BytesIO(z.read(inner))) as zi:
                        for e in zi.infolist():
                            if e.filename in seen or e.is_dir():
                                continue
                            seen.add(e.filename)
                            zo.writestr(e, zi.read(e.filename))
            os.replace(tmp, jar)
        d = os.path.join(aars_dir, f'{g}__{a}')
        for x in names:
            if x.startswith('res/') or x in ('R.txt', 'AndroidManifest.xml') or x.startswith('assets/'):
                if x.endswith('/'):
                    continue
                z.extract(x, d)
    manifest = os.path.join(d, 'AndroidManifest.xml')
    pkg = ''
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        pkg = m.group(1) if m else ''
    res_list.append(f'{g}:{a}:{v}\t{pkg}\t{d}')

open(os.path.join(out, 'aars.txt'), 'w').write('\n'.join(res_list) + '\n')

# 5. flat POMs
main = [(g, a, n['v'], 'jar') for (g, a), n in sorted(nodes.items()) if n['kind'] in ('aar', 'jar') and n['main']]
test = [(g, a, n['v'], 'jar') for (g, a), n in sorted(nodes.items()) if n['kind'] in ('aar', 'jar') and not n['main']]
for aid, items in (('android-main', main), ('android-test', test)):
    d = os.path.join(repo, *GEN.split('.'), aid, '1.0')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, f'{aid}-1.0.pom'), 'w').write(flat_pom(GEN, aid, items))
print(f'android deps: {len(main)} main, {len(test)} test artifacts, {len(res_list)} AARs unpacked')
open(stamp_path, 'w').write(stamp)
